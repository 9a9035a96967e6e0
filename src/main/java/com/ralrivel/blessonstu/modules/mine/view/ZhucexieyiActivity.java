/*
 * Shows a fixed web page in a WebView from com.tencent.smtt.sdk under a title that is set before
 * the page loads. The page loads with JavaScript, zoom and a fit-to-width overview. A back view
 * finishes the activity, and onDestroy clears the cache and destroys the WebView.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralrivel.blessonstu.R;
import com.tencent.smtt.sdk.WebView;

public class ZhucexieyiActivity extends Activity {

    private WebView mWb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_persional);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("示例教育用户服务协议");
        mWb = (WebView)findViewById(R.id.wb_persional);
        mWb.getSettings().setDefaultTextEncodingName("UTF-8");// 设置默认为utf-8
        mWb.getSettings().setJavaScriptEnabled(true);// 是否允许执行js，默认为false。
        mWb.getSettings().setSupportZoom(true); // 设置是否支持缩放
        mWb.getSettings().setBuiltInZoomControls(true); // 设置是否使用内置的缩放机制
        // The wide viewport and overview mode together make the page start zoomed out to the
        // screen width.
        mWb.getSettings().setUseWideViewPort(true);
        mWb.getSettings().setLoadWithOverviewMode(true);
        mWb.loadUrl("https://static.lesson-app.example/common/zhucexieyi/");
        findViewById(R.id.tv_mine_improve_info_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // The guard covers an onCreate that ended before mWb was assigned. The cache, including
        // disk files, is cleared before destroy() releases the WebView.
        if(mWb != null){
            mWb.clearCache(true);
            mWb.destroy();
        }
        super.onDestroy();
    }
}
