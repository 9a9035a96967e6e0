/*
 * Shows the privacy policy in a full-screen web view with a bold title and a back view that
 * finishes the activity. The web view is configured and loaded in onCreate and torn down in
 * onDestroy, so the page lives exactly as long as the activity.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralrivel.blessonstu.R;
import com.tencent.smtt.sdk.WebView;

/**
 * 隐私政策：与用户服务协议（ZhucexieyiActivity）同一个页面布局，只是加载的地址和标题不同
 */
public class PersionalActivity extends Activity {

    /**
     * Set in onCreate and released in onDestroy; nothing else touches it.
     */
    private WebView mWb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_persional);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("示例教育隐私政策");
        tv_title.getPaint().setFakeBoldText(true);
        mWb = (WebView) findViewById(R.id.wb_persional);
        // UTF-8 is the fallback encoding, so Chinese text still renders when the page declares no
        // charset.
        mWb.getSettings().setDefaultTextEncodingName("UTF-8");
        mWb.getSettings().setJavaScriptEnabled(true);
        mWb.getSettings().setSupportZoom(true);
        mWb.getSettings().setBuiltInZoomControls(true);
        // Wide viewport plus overview mode scale the page to the screen width at first load; the
        // zoom settings above let the reader enlarge it afterwards.
        mWb.getSettings().setUseWideViewPort(true);
        mWb.getSettings().setLoadWithOverviewMode(true);
        mWb.loadUrl("https://static.lesson-app.example/common/yinsizhengce/");
        findViewById(R.id.tv_mine_improve_info_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears the cache, including disk files (true), and then destroys the view before the
        // activity itself goes; the view must not be used after destroy.
        if (mWb != null) {
            mWb.clearCache(true);
            mWb.destroy();
        }
        super.onDestroy();
    }
}
