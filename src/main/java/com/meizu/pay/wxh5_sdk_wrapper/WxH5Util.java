package com.meizu.pay.wxh5_sdk_wrapper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

class WxH5Util {

    /**
     * WeChat's H5 pay page only answers requests that carry the merchant's registered referer.
     */
    static Map<String, String> getExtraHeaders(String referer) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Referer", referer);
        return headers;
    }

    /**
     * The H5 page ends by redirecting to a weixin:// link that opens the WeChat app.
     */
    static boolean isWxAppAction(String url) {
        return !TextUtils.isEmpty(url) && url.startsWith("weixin://");
    }

    static boolean startWxActivity(Activity activity, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
