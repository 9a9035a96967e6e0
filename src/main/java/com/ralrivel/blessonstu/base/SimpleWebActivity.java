/*
 * A WebBaseActivity that loads pages without caching and exposes a JavaScript bridge to them. Like
 * SimpleBaseActivity, it serves as its own MVP view with an empty model. The static start methods
 * launch it with the URL in the "KEY_URL" extra.
 */
package com.ralrivel.blessonstu.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralrivel.blessonstu.modules.takecourse.view.ActivityJavaScriptInterfaceObj;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.aedu.mvp.IAeduMvpView;

public class SimpleWebActivity extends WebBaseActivity<IAeduMvpView,IAeduMvpPresenter> implements IAeduMvpView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initWebView() {
        //不使用缓存
        mWebView.getSettings().setAppCacheEnabled(false);
        // Both cache settings are applied before super.initWebView runs. LOAD_NO_CACHE makes each
        // load go to the network instead of the HTTP cache.
        mWebView.getSettings().setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
        super.initWebView();
        // Page scripts reach the ActivityJavaScriptInterfaceObj under the global name "android".
        mWebView.addJavascriptInterface(new ActivityJavaScriptInterfaceObj(mWebView,this),"android");
        mWebView.getSettings().setJavaScriptEnabled(true);
    }
    @Override
    protected IAeduMvpPresenter createPresenter() {
        return new AeduBasePresenter(this,this) {
            @Override
            public IAeduMvpModel createModel() {
                return new IAeduMvpModel() {
                };
            }
        };
    }

    @Override
    protected IAeduMvpView createView() {
        return this;
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, SimpleWebActivity.class);
        intent.putExtra("KEY_URL", url);
        context.startActivity(intent);
    }

    public static void start(Context context, String url , String title) {
        Intent intent = new Intent(context, SimpleWebActivity.class);
        intent.putExtra("KEY_URL", url);
        // Besides the URL extra, this overload sets "TITLE_MODEL" to "no".
        intent.putExtra("TITLE_MODEL", "no");
        context.startActivity(intent);
    }

}
