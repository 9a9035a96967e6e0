/*
 * A web preview screen built on MediaWebBaseActivity. initWebView turns off app cache and HTTP
 * caching before the base setup runs. It then adds a script bridge named "android" and enables
 * JavaScript. The title comes from the "Title" extra, with a fixed preview title when that extra
 * is null or empty. The presenter wraps an empty model because this screen loads no data of its
 * own.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.ralrivel.blessonstu.base.MediaWebBaseActivity;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.aedu.mvp.IAeduMvpView;

public class PreviewWebActivity extends MediaWebBaseActivity<IAeduMvpView, IAeduMvpPresenter> implements IAeduMvpView {
    public static final String TITLE = "Title";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initWebView() {
        // These cache settings are applied before the base class's setup runs.
        mWebView.getSettings().setAppCacheEnabled(false);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        super.initWebView();
        // The page reaches the bridge object under the lowercase name "android".
        mWebView.addJavascriptInterface(new ActivityJavaScriptInterfaceObj(mWebView, this),
                "android");
        mWebView.getSettings().setJavaScriptEnabled(true);
        setHeaderTemplate(HEADER_TEMPLATE_NORMAL1);
        String title = getIntent().getStringExtra(TITLE);
        // TextUtils.isEmpty treats both null and "" as missing, so either case gets the default
        // title.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        } else {
            setTitle("网页预览");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected IAeduMvpPresenter createPresenter() {
        // An anonymous presenter with an empty model.
        return new AeduBasePresenter(this, this) {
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

}
