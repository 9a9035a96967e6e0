/*
 * Plays one of several web-hosted lessons in a WebView and lets the user switch between them from
 * a drop-down list or watch page video fullscreen. onCreate parses the RESOURCE_URL extra as a
 * JSON array of StudyEntity into mList, marks entry 0 as checked and loads its URL through
 * initData. Clicking a row in the popup moves mOldCheckedPosition and the checked flags, then
 * calls initData again. Fullscreen video passes from the WebChromeClient into showCustomView and
 * hideCustomView, which share customView, fullscreenContainer and customViewCallback. The camera
 * permission is checked last in onCreate, and refusing it closes the activity.
 */
package com.ralrivel.blessonstu.modules.studycenter.view;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.modules.studycenter.entity.StudyEntity;
import com.ralrivel.blessonstu.modules.studycenter.presenter.ILivePresenter;
import com.ralrivel.blessonstu.modules.studycenter.presenter.LivePresenter;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class LiveActivity extends BaseActivity<ILiveView, ILivePresenter> implements ILiveView {

    /**
     * Intent extra keys: ACTIVITY_NAME holds the title text, and RESOURCE_URL holds a JSON array
     * of StudyEntity rather than a single URL.
     */
    public static final String ACTIVITY_NAME = "activityName";
    public static final String RESOURCE_URL = "resourceUrl";
    private WebView mWb;
    private LiveActivity mContext;
    private PopupWindow mPopupWindow;
    /**
     * onCreate and the popup click handler keep the entry at mOldCheckedPosition flagged as
     * checked, and the adapter colours its rows by that flag.
     */
    private List<StudyEntity> mList;
    /**
     * Index into mList of the entry currently loaded. initData reads it, so it must be updated
     * before initData is called.
     */
    private int mOldCheckedPosition;
    private UrlListAdapter mListdapter;
    /**
     * One set of match-parent params, used both for the video view inside the holder and for the
     * holder inside the decor view.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Non-null only while page video is shown fullscreen; showCustomView, hideCustomView and
     * onKeyUp test it to tell whether fullscreen is active.
     */
    private View customView;
    /**
     * Black holder that is added to the decor view while fullscreen, then removed and cleared in
     * hideCustomView.
     */
    private FrameLayout fullscreenContainer;
    /**
     * Callback handed over by onShowCustomView. hideCustomView invokes it so the page also leaves
     * fullscreen.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    private ImageView listIv;
    private String mResourceUrl;
    private String mActivityName;
    /**
     * Set by LiveActivity_ViewBinding from R.id.tv_liveReview_title and cleared on unbind.
     */
    @BindView(R.id.tv_liveReview_title)
    TextView mTitleTv;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_live);
        mActivityName = getIntent().getStringExtra(ACTIVITY_NAME);
        mResourceUrl = getIntent().getStringExtra(RESOURCE_URL);
        // Each parsed StudyEntity is one selectable lesson with a name and a resourceUrl; entry 0
        // is selected and loaded first.
        mList = JSON.parseArray(mResourceUrl, StudyEntity.class);
        mOldCheckedPosition = 0;
        mList.get(mOldCheckedPosition).setHaveChecked(true);
        listIv = ((ImageView) findViewById(R.id.iv_url_list));
        // The list button appears only when there is a choice: a one-entry array hides it, a
        // three-entry array shows it.
        if (mList.size() <= 1) {
            listIv.setVisibility(View.GONE);
        } else {
            listIv.setVisibility(View.VISIBLE);
        }
        // An empty or missing name keeps the title text from the layout.
        if (!TextUtils.isEmpty(mActivityName)) {
            mTitleTv.setText(mActivityName);
        }
        listIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap on the button closes an open popup instead of showing it again.
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                } else {
                    showPopup(mList);
                }
            }
        });
        findViewById(R.id.tv_mine_improve_info_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveActivity.this.finish();
            }
        });
        mWb = findViewById(R.id.wb_activity_live);
        // initWebView enables JavaScript again and then applies the remaining settings and clients
        // before initData loads the first URL.
        mWb.getSettings().setJavaScriptEnabled(true);
        initWebView();
        initData();
        // Runs after the first page load has started. If the camera permission is missing, the
        // system dialog's result comes back through onRequestPermissionsResult and may finish the
        // activity.
        LiveActivityPermissionsDispatcher.checkPermissionWithPermissionCheck(this);

    }

    /**
     * The body is empty: holding the camera permission only lets the activity stay open.
     */
    @NeedsPermission(value = {Manifest.permission.CAMERA})
    public void checkPermission() {
    }

    /**
     * Called when the user refuses but can still be asked later; shows a toast and closes the
     * activity.
     */
    @OnPermissionDenied(value = {Manifest.permission.CAMERA})
    void showDenied() {
        Toast.makeText(this, "您需要打开相机权限才能使用直播功能", Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * Called when the refusal is permanent; same outcome with a shorter toast.
     */
    @OnNeverAskAgain(value = {Manifest.permission.CAMERA})
    public void neverAskAgain() {
        Toast.makeText(this, "您需要打开相机权限才能使用直播功能", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so the dispatcher can route it to checkPermission, showDenied or
        // neverAskAgain.
        LiveActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected ILivePresenter createPresenter() {
        return new LivePresenter(this, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the WebView's page along with the activity; onResume resumes it.
        mWb.onPause();
        // Analytics session and page timing for this screen: onResume starts what onPause ends.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("LiveActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWb.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("LiveActivity");
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before the activity goes away so its resources are released.
        if (mWb != null) {
            mWb.destroy();
        }
        super.onDestroy();
    }

    private void initData() {
        // Loads whichever entry mOldCheckedPosition points to. The popup click handler updates the
        // index and the flags before calling this.
        mWb.loadUrl(mList.get(mOldCheckedPosition).getResourceUrl());
    }

    @Override
    public void requestSucc() {

    }

    @Override
    public void requestFail(String s) {
        ToastUtil.show(s);
    }

    @Override
    public void requestComplete() {
        // Closes the loading dialog when the presenter reports that a request has finished.
        BLessonStuLoadingDialog.dismiss();
    }

    @Override
    public void loadUrl(String s) {
        // An empty URL from the presenter shows a toast and closes the activity; any other URL
        // replaces the current page.
        if (!TextUtils.isEmpty(s)) {
            mWb.loadUrl(s);
        } else {
            ToastUtil.show("暂无直播课信息");
            finish();
        }
    }


    @Override
    protected ILiveView createView() {
        return this;
    }


    /**
     * Builds the popup on first use and keeps it, so its listeners and adapter are set only once.
     * Later calls just show it again below the list button.
     */
    private void showPopup(List<StudyEntity> list) {
        if (mPopupWindow == null) {
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_live_popup, null);
            mPopupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // A tap on view_outside, a region inside the popup's content, closes the popup.
            contentView.findViewById(R.id.view_outside).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                }
            });
            mPopupWindow.setTouchable(true);
            ListView lv_url_list = contentView.findViewById(R.id.lv_live_url);
            lv_url_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Choosing the row that is already loaded only closes the popup and skips the
                    // reload.
                    if (position == mOldCheckedPosition) {
                        mPopupWindow.dismiss();
                        return;
                    }
                    // Moves the selection: all flags are cleared, the chosen entry is flagged, and
                    // the title and row colours are refreshed before initData loads the new URL.
                    // For example, picking row 2 while row 0 plays leaves only entry 2 flagged and
                    // loads its resourceUrl.
                    mOldCheckedPosition = position;
                    for (StudyEntity studyEntity : list) {
                        studyEntity.setHaveChecked(false);
                    }
                    mList.get(position).setHaveChecked(true);
                    mTitleTv.setText(mList.get(position).getName());
                    mListdapter.notifyDataSetChanged();
                    mPopupWindow.dismiss();
                    initData();
                }
            });

            if (mListdapter == null) {
                mListdapter = new UrlListAdapter(mContext, list);
            } else {
                mListdapter.setList(mList);
                mListdapter.notifyDataSetChanged();
            }
            lv_url_list.setAdapter(mListdapter);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.live_popup_bg_80000000)));
            mPopupWindow.setContentView(contentView);
            // Anchored under the list button, full width and as tall as its content.
            mPopupWindow.showAsDropDown(listIv);
        } else {
            mPopupWindow.showAsDropDown(listIv);
        }
    }

    /**
     * Turns on JavaScript and DOM storage, fits pages to the screen width, skips the HTTP cache
     * and keeps an app cache in the app's cache directory. It then routes every link back into
     * this WebView and hands fullscreen video to showCustomView and hideCustomView.
     */
    public void initWebView() {
        WebChromeClient wvcc = new WebChromeClient();
        WebSettings wSet = mWb.getSettings();
        wSet.setJavaScriptEnabled(true);
        //使用广泛视图
        wSet.setUseWideViewPort(true);

        //设置允许WebView使用File协议
        //允许访问文件
        wSet.setAllowFileAccess(true);
        //支持缩放功能
        wSet.setSupportZoom(true);

        // Together with the wide view port, this zooms pages out to fit the WebView's width when
        // they load.
        wSet.setLoadWithOverviewMode(true);
        wSet.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wSet.setDomStorageEnabled(true);
        wSet.setAppCacheMaxSize(8388608L);
        wSet.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        wSet.setAllowFileAccess(true);
        wSet.setAppCacheEnabled(true);
        mWb.setWebChromeClient(wvcc);
        mWb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                mWb.loadUrl(url);
                return true;
            }
        });

        mWb.setWebChromeClient(new WebChromeClient() {


            @Override
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(LiveActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                return frameLayout;
            }



            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        // 1. Add the custom view to the view hierarchy
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();

        // The holder covers the whole window, including the WebView, because it is added to the
        // decor view with full-size params.
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);

        // 2. Stash the current state
        customView = view;

        // 3. Change the state of the window
        setStatusBarVisibility(false);

        // 4. Stash the custom view callback
        customViewCallback = callback;
    }

    /**
     * Black full-size frame. onTouchEvent returns true, so touches the video does not take never
     * reach the views behind it.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    /**
     * Undoes showCustomView and does nothing when not fullscreen, so both the page's
     * onHideCustomView and the back key can call it.
     */
    private void hideCustomView() {
        if (customView == null) {
            return;
        }

        // 1. Change the state of the window
        setStatusBarVisibility(true);

        // 2. Remove the custom view
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;

        // 3. Invoke callback
        customViewCallback.onCustomViewHidden();

        // 4. Show the webView
        mWb.setVisibility(View.VISIBLE);
    }

    private void setStatusBarVisibility(boolean visible) {
        // setFlags uses FLAG_FULLSCREEN as the mask, so only that bit changes: 0 clears it and
        // shows the status bar, while the flag itself sets it and hides the status bar.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Back key order: leave fullscreen video first, then step back in the WebView history, and
     * only then close the activity. Returning true marks the key as consumed.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyUp(keyCode, event);
        }
        if (customView != null) {
            hideCustomView();
        } else if (mWb.canGoBack()) {
            mWb.goBack();
        } else {
            finish();
        }
        return true;
    }

    /**
     * Lists the same list object as mList. Row colours come from each entry's haveChecked flag, so
     * calling notifyDataSetChanged after a flag change recolours the rows.
     */
    private class UrlListAdapter extends BaseAdapter {
        private List<StudyEntity> list;
        private Context context;

        public List<StudyEntity> getList() {
            return list;
        }

        public void setList(List<StudyEntity> list) {
            this.list = list;
        }


        public UrlListAdapter(Context context, List<StudyEntity> list) {
            this.list = list;
            this.context = context;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public StudyEntity getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh row and tags it with a holder for its name view.
            ViewHolder viewHolder = new ViewHolder();
            View view = LayoutInflater.from(context).inflate(R.layout.item_live_choose_url, null);
            viewHolder.urlNameTv = (TextView) view.findViewById(R.id.tv_url_name_show);
            view.setTag(viewHolder);
            viewHolder.urlNameTv.setText(list.get(position).getName());
            // The checked entry is drawn in the highlight colour and all others in the white
            // resource.
            if (list.get(position).isHaveChecked()) {
                viewHolder.urlNameTv.setTextColor(getResources().getColor(R.color.common_bg_color_2fa2f6));
            } else {
                viewHolder.urlNameTv.setTextColor(getResources().getColor(R.color.common_bg_color_white));
            }
            return view;
        }

        class ViewHolder {
            TextView urlNameTv;
        }
    }

}
