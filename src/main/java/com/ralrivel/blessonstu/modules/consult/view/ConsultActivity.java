/*
 * Shows a chat page in an embedded browser and picks the page from the product id in the intent.
 * With no id it loads the fixed prefix plus a default suffix at once. With an id it wraps it in a
 * one-element JSON list, asks the presenter for a short link, and loads the prefix plus that link
 * when onSucces arrives. Lifecycle methods pause and resume the page's JavaScript timers, and
 * onDestroy detaches and destroys the browser, leaving wv null.
 */
package com.ralrivel.blessonstu.modules.consult.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.modules.consult.presenter.ConsultPresenter;
import com.ralrivel.blessonstu.modules.consult.presenter.IConsultPresenter;
import com.ralrivel.blessonstu.utils.GsonUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;

public class ConsultActivity extends BaseActivity<IConsultView, IConsultPresenter> implements IConsultView {
    /**
     * Intent extra key under which callers pass the product id; onCreate reads it.
     */
    public static String PRODUCT_ID = "productId";
    /**
     * Every loaded URL starts with this (the setting consult_url_front); its last query parameter
     * is left open so a suffix or short link completes it.
     */
    private String urlFront;
    WebView wv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult);
        urlFront = getString(R.string.consult_url_front);
        findViewById(R.id.tv_consult_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        wv = findViewById(R.id.wb_consult);
        WebSettings webSettings = wv.getSettings();
        //设置好，就可以用 webView显示数据了
        webSettings.setJavaScriptEnabled(true);
        //缩放
        webSettings.setSupportZoom(true);
        //显示放大缩小按钮
        webSettings.setBuiltInZoomControls(true);
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        //缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //开启DomStorage缓存
        webSettings.setDomStorageEnabled(true);
        //启用数据库
        webSettings.setDatabaseEnabled(true);
        wv.setWebViewClient(new WebViewController());
        wv.setWebChromeClient(new ChromeClient());
        // Timers stay paused from here until onResume resumes them, so page scripts run only while
        // the screen is in the foreground.
        wv.pauseTimers();
        String productId = getIntent().getStringExtra(PRODUCT_ID);
        // A missing or empty id both take the default page, and no server request is made.
        if (TextUtils.isEmpty(productId)) {
            wv.loadUrl(urlFront + "kclass-yonghu-app");
        } else {
            List<String> list = new ArrayList<>(1);
            list.add(productId);
            GsonUtil gsonUtil = new GsonUtil();
            // For id "123" this yields ["123"], the string sent as the urlList field.
            String urlListStr = gsonUtil.toJson(list);
            Log.e("urlListStr","urlListStr == "+urlListStr);
            getPresenter().getBlukShortLinks(urlListStr);
        }
    }

    @Override
    protected void onResume() {
        // js立即执行
        super.onResume();
        wv.resumeTimers();
        wv.onResume();
    }

    @Override
    protected void onPause() {
        // js延迟执行
        wv.onPause();
        wv.pauseTimers();
        super.onPause();
    }

    public class WebViewController extends WebViewClient {
        //重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打开。
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading each clicked link in this same view keeps navigation inside the screen;
            // returning true marks the load as handled here.
            view.loadUrl(url);
            //如果不需要其他对点击链接事件的处理返回true，否则返回false
            return true;
        }
        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            Log.e("ConsultActivity","---onPageFinished---");
        }
    }


    private class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int i) {
            super.onProgressChanged(view, i);
            Log.e("ConsultActivity","i == "+i);
        }
    }

    @Override
    protected IConsultPresenter createPresenter() {
        return new ConsultPresenter(this, this);
    }

    @Override
    public void onSucces(String s) {
        // For a short link "abc", the page loaded is the prefix ending in p= followed directly by
        // abc.
        wv.loadUrl(urlFront + s);
    }


    @Override
    public void onFail(String s) {

    }


    @Override
    protected void onDestroy() {
        destroyWebView();
        super.onDestroy();
    }

    public void destroyWebView() {
        // The null check turns a second call into a no-op once wv has been cleared.
        if (wv != null) {
            wv.removeAllViews();
            wv.clearHistory();
            ((ViewGroup) wv.getParent()).removeView(wv);
            wv.destroy();
            wv = null;
        }
    }

    @Override
    protected IConsultView createView() {
        return this;
    }
}
