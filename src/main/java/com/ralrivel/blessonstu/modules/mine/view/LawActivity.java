/*
 * Shows a fixed legal-document page in a WebView with JavaScript, zoom controls and wide viewport
 * turned on. It uses neither a presenter nor an MVP view, so both factories return null. Links
 * open in the same WebView, and after every page load a script strips parts of the page. The
 * on-screen back button and the back key follow one rule: go back in WebView history while
 * possible, otherwise finish.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.aedu.mvp.IAeduMvpView;

public class LawActivity extends BaseActivity {
    private WebView mWb;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_law);
        mWb = findViewById(R.id.wb_persional);
        mWb.getSettings().setDefaultTextEncodingName("UTF-8");
        mWb.getSettings().setJavaScriptEnabled(true);
        mWb.getSettings().setSupportZoom(true);
        mWb.getSettings().setBuiltInZoomControls(true);
        mWb.getSettings().setUseWideViewPort(true);
        mWb.getSettings().setLoadWithOverviewMode(true);
        mWb.loadUrl("https://docs.example/legaldocument/document.html");

        mWb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the url here and returning true keeps each clicked link inside this
                // WebView rather than handing it to another app.
                mWb.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Defines hideOther in the page, and the next call runs it. It hides the first and
                // fourth div and the first dropdown, then removes the first min element, the last
                // div, the first showme and the second nei-t3 element. A missing element throws
                // and stops the remaining steps.
                view.loadUrl("javascript:function hideOther() {" +
                        "document.getElementsByTagName('body')[0].innerHTML;" +
                        "document.getElementsByTagName('div')[0].style.display='none';" +
                        "document.getElementsByTagName('div')[3].style.display='none';" +
                        "document.getElementsByClassName('dropdown')[0].style.display='none';" +
                        "document.getElementsByClassName('min')[0].remove();" +
                        "var divs = document.getElementsByTagName('div');" +
                        "var lastDiv = divs[divs.length-1];" +
                        "lastDiv.remove();" +
                        "document.getElementsByClassName('showme')[0].remove();" +
                        "document.getElementsByClassName('nei-t3')[1].remove();" +
                        "}");
                view.loadUrl("javascript:hideOther();");
            }
        });
        findViewById(R.id.tv_mine_improve_info_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWb.canGoBack()) {
                    mWb.goBack(); // goBack()表示返回WebView的上一页面
                } else {
                    finish();
                }
            }
        });
        TextView titleTv = findViewById(R.id.tv_setting_title);
        // setFakeBoldText makes the paint draw the title bold without needing a bold typeface.
        titleTv.getPaint().setFakeBoldText(true);
    }

    @Override
    public void onBackPressed() {
        if (mWb.canGoBack()) {
            mWb.goBack(); // goBack()表示返回WebView的上一页面
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Passing true also deletes cached files on disk; the WebView is destroyed before the
        // activity's own teardown.
        mWb.clearCache(true);
        mWb.destroy();
        super.onDestroy();
    }


    @Override
    protected IAeduMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected IAeduMvpView createView() {
        return null;
    }
}
