/*
 * Shows a fixed web page in a WebView from com.tencent.smtt.sdk, with JavaScript and zoom enabled,
 * under a bold title. The back view finishes the activity, and onDestroy clears the WebView's
 * cache before destroying it.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralrivel.blessonstu.R;
import com.tencent.smtt.sdk.WebView;

public class WrittenOfflActivity extends Activity {
    private WebView mWb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_persional);
        mWb = (WebView)findViewById(R.id.wb_persional);
        mWb.getSettings().setDefaultTextEncodingName("UTF-8");
        mWb.getSettings().setJavaScriptEnabled(true);
        mWb.getSettings().setSupportZoom(true);
        mWb.getSettings().setBuiltInZoomControls(true);
        // A wide viewport combined with overview mode loads the page zoomed out to fit the screen
        // width. The built-in zoom controls let the user enlarge it.
        mWb.getSettings().setUseWideViewPort(true);
        mWb.getSettings().setLoadWithOverviewMode(true);
        mWb.loadUrl("https://static.lesson-app.example/legaldocument/delete-account.html");
        findViewById(R.id.tv_mine_improve_info_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView textView = (TextView) findViewById(R.id.tv_title);
        textView.setText("注销协议");
        textView.getPaint().setFakeBoldText(true);
    }

    @Override
    protected void onDestroy() {
        // mWb is null only if onCreate did not reach its lookup. Passing true to clearCache also
        // removes the cached files on disk before destroy releases the view.
        if (mWb != null) {
            mWb.clearCache(true);
            mWb.destroy();
        }
        super.onDestroy();
    }
}
