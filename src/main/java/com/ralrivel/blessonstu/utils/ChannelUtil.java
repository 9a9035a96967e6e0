/*
 * Resolves the distribution channel once and caches it in a static field. It tries the channel
 * written into the APK through WalleChannelReader first, then the UMENG_CHANNEL manifest
 * meta-data, and otherwise uses "internal".
 */
package com.ralrivel.blessonstu.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.walle.WalleChannelReader;

/**
 * 应用渠道获取工具
 */

public class ChannelUtil {
    private static final String TAG = "ChannelUtil";
    private static String channel;
    
    /**
     * 获取应用渠道号
     * @param context 上下文
     * @return 渠道号（APK中写入的，其次manifest.xml中配置的，都没有时为"internal"）
     */
    public static String getChannel(Context context) {
        // The final fallback is never empty, so after the first call every later call returns the
        // cached value at once.
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        channel = WalleChannelReader.getChannel(context.getApplicationContext());
        Log.i(TAG, "从APK中获取到的渠道号为：" + channel +"。");
        if (TextUtils.isEmpty(channel)) {
            channel = AndroidUtils.getApplicationMetadataValue(context, "UMENG_CHANNEL");
            Log.i(TAG, "从manifest.xml获取到的渠道号为：" + channel +"。");
        }
        if (TextUtils.isEmpty(channel)) {
            channel = "internal";
        }
        Log.i(TAG, "获取到的渠道号为：" + channel);
        return channel;
    }
}
