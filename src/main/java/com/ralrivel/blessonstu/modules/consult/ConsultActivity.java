/*
 * Shows a consultation chat web page in an embedded WebView, with a back control that closes the
 * activity. onCreate sets up the view for JavaScript, zooming and fit-to-screen layout, keeps link
 * clicks inside the same view, and then loads a fixed chat URL. onDestroy destroys the view and
 * drops the reference to it.
 */
package com.ralrivel.blessonstu.modules.consult;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.ralrivel.blessonstu.R;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class ConsultActivity extends Activity {

    WebView wv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult);
        findViewById(R.id.tv_consult_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //web调整
        wv = findViewById(R.id.wb_consult);  //获取webview组件
        wv.getSettings().setJavaScriptEnabled(true);  //设置可以使用javascript
        wv.getSettings().setSupportZoom(true);  //设置可以支持缩放
        wv.getSettings().setBuiltInZoomControls(true);  //显示缩放控制工具
        wv.getSettings().setUseWideViewPort(true);  //将图片调整到合适的大小（设置可缩放）
        wv.getSettings().setLoadWithOverviewMode(true);  //缩放至屏幕大小
        // Without this client, a tapped link could open outside the app; WebViewController keeps
        // navigation inside wv.
        wv.setWebViewClient(new WebViewController());  //重写A标签url点击事件

        String url = "https://ala.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ZOOSNET_ID&lng=cn&e=kclass-yonghu-app&r=kclass-yonghu-app&p=kclass-yonghu-app";
        wv.loadUrl(url);   // 加载需要显示的网页
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyWebView();
    }

    public class WebViewController extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    public void destroyWebView() {
        if (wv != null) {
            wv.destroy();
            wv = null;
        }
    }
}
