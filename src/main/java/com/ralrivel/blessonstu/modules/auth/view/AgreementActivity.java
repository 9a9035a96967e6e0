/*
 * Shows the web page given in the "url" extra. The title bar follows the page's own title, and the
 * back button moves back through page history before closing the screen.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrivel.blessonstu.R;

public class AgreementActivity extends Activity {
    @BindView(R.id.iv_back_btn)
    ImageView mBackBtn;

    @BindView(R.id.webView)
    WebView mWebView;

    @BindView(R.id.tv_title)
    TextView mTitleTv;


    private String mUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        ButterKnife.bind(this);
        mUrl=getIntent().getStringExtra("url");
        initView();
    }

    private void initView() {

        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps back through pages loaded in the WebView first, and finishes only when no
                // history is left.
                if (mWebView.canGoBack()){
                    mWebView.goBack();
                }else{
                    finish();
                }
            }
        });

        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        // Wide viewport and overview mode fit wide pages to the screen width, while zoom lets the
        // user enlarge them.
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        WebChromeClient webChrome = new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                mTitleTv.setText(title);
            }
        };
        mWebView.setWebChromeClient(webChrome);
        mWebView.loadUrl(mUrl);
    }
}
