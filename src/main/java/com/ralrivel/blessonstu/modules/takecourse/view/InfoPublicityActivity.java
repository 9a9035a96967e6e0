/*
 * Shows one of two fixed public notice pages in a WebView, chosen by an int extra named "from".
 * initView picks the URL and title, configures the WebView and loads the page. Links open inside
 * the same view, and the back button steps through its history before closing. The lifecycle
 * methods pause and resume the WebView with the activity and tear it down on destroy. The
 * presenter is created but never called here.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.modules.takecourse.presenter.IInfoPublicityPresenter;
import com.ralrivel.blessonstu.modules.takecourse.presenter.InfoPublicityPresenter;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class InfoPublicityActivity extends BaseActivity<IInfoPublicityView, IInfoPublicityPresenter> implements IInfoPublicityView {

    @BindView(R.id.wb_help_center)
    WebView mWebView;//公示网页

    @BindView(R.id.iv_back_btn)
    ImageView mBackBtn;//返回按钮

    @BindView(R.id.tv_help_center_title)
    TextView mHelpCenterTitle;//帮助页面标题

    private String mUrl;

    /**
     * Values for the "from" extra; initView compares against FROM_RECORD_INFO (0), so any value
     * other than 0, not only FROM_TEACHER_INFO, selects the teacher page.
     */
    public static int FROM_TEACHER_INFO=1, FROM_RECORD_INFO=0;//备案和个人页面的teacher过来的

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        initView();
    }

    private void initView() {
        // A missing extra defaults to FROM_RECORD_INFO, which is 0, so the record notice page is
        // shown.
        if(getIntent().getIntExtra("from", FROM_RECORD_INFO)==FROM_RECORD_INFO) {
            mUrl = getString(R.string.info_publicity_record_url);
            mHelpCenterTitle.setText("备案内容承诺公示");
        }else{
            mUrl = getString(R.string.info_publicity_teacher_url);
            mHelpCenterTitle.setText("教师信息公示");
        }
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");//加载支持的编码格式
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);//支持放大功能
        mWebView.getSettings().setUseWideViewPort(true);//将图片调整到适合webview的大小
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//设置不用缓存，只从网络获取数据
        mWebView.getSettings().setLoadWithOverviewMode(true);//支持缩小功能
        // Without a client, a tapped link may be handed to an external browser; WebViewController
        // keeps navigation in this view.
        mWebView.setWebViewClient(new WebViewController());
        mWebView.loadUrl(mUrl);
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the system back key would need: history first, then close.
                if (mWebView.canGoBack()) {
                    mWebView.goBack(); // goBack()表示返回webView的上一页面
                } else {
                    finish();
                }
            }
        });
    }


    @Override
    protected IInfoPublicityPresenter createPresenter() {
        return new InfoPublicityPresenter(this,this);
    }

    @Override
    protected IInfoPublicityView createView() {
        return this;
    }

    public class WebViewController extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // pauseTimers in onPause stops JavaScript timers for every WebView in the process, so
        // resumeTimers here is needed to restart them.
        mWebView.onResume();
        mWebView.resumeTimers();
    }

    @Override
    protected void onPause() {
        // Timers and the view are paused before super.onPause, the reverse of the order in
        // onResume.
        mWebView.pauseTimers();
        mWebView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, while the activity and its view tree are still intact.
        destroyWebView();
        super.onDestroy();
    }

    // 销毁Webview
    public void destroyWebView() {
        // The null check and nulling the field make a second call do nothing; the view is taken
        // out of its parent before destroy() so it is detached when destroyed.
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
    }
}
