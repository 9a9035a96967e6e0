/*
 * Shows a help page in an embedded web view inside a presenter-backed activity. onCreate sets the
 * layout and then calls initWebView. initWebView wires the back button, reads the address from the
 * intent, sets up the web view and loads the page. An empty address closes the screen at once.
 * Back presses step back through the web history first. onDestroy detaches and destroys the web
 * view.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.modules.mine.presenter.HelpCenterPresenter;
import com.ralrivel.blessonstu.modules.mine.presenter.IHelpCenterPresenter;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 帮助中心：加载个人中心取到的帮助中心地址（extra "url"，售后服务时带有?index=3），
 * 页面内的链接在本页打开，返回键先回退网页历史再关闭
 */
public class HelpCenterActivity extends BaseActivity<IHelpCenterView, IHelpCenterPresenter> implements IHelpCenterView {

    @BindView(R.id.iv_back_btn)
    ImageView mBackBtn;//返回按钮
    @BindView(R.id.wb_help_center)
    WebView mWebView;//帮助中心网页
    @BindView(R.id.tv_help_center_title)
    TextView mHelpCenterTitle;//帮助页面标题

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        initWebView();
    }

    private void initWebView() {
        mHelpCenterTitle.setText("帮助中心");
        mHelpCenterTitle.getPaint().setFakeBoldText(true);
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        String url = getIntent().getStringExtra("url");
        // A missing or empty address shows an error toast and finishes. The back button is already
        // wired by then, but nothing is loaded.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.show("数据错误");
            finish();
            return;
        }
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // Every clicked link loads in this same view, and returning true stops it being handed
        // elsewhere. So each link adds to the history that onBackPressed walks.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // The null check covers calls after onDestroy has cleared the field; in that case the
        // screen simply finishes.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // History is cleared, and the view is taken out of its parent before destroy, so it is
            // no longer in the layout while being torn down. The field is nulled afterwards, so
            // later back presses just finish.
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    protected IHelpCenterPresenter createPresenter() {
        return new HelpCenterPresenter(this, this);
    }

    @Override
    protected IHelpCenterView createView() {
        return this;
    }
}
