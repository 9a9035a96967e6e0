/*
 * Shows short toasts through an Application context stored once by init; both show methods throw a
 * RuntimeException when init has not stored one. For channels on a fixed list, a new Toast is made
 * every time. Otherwise one shared Toast is reused by changing its text, unless the first optional
 * flag is true.
 */
package com.ralrivel.blessonstu.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.widget.Toast;

@SuppressLint("StaticFieldLeak")
public class ToastUtil {
    private static Context context;
    private static Toast toast;

    public static void init(Context context){
        // Any non-Application context, such as an Activity, is rejected.
        if(context != null && context instanceof Application){
            ToastUtil.context = context;
        }else throw new RuntimeException("You'd better call DPToastUtil.init() in application.");
    }

    public static void show(int resId, boolean... isNeedQuickShow){
        if(context != null && context instanceof Application){
            show(context.getString(resId), isNeedQuickShow);
        } else throw new RuntimeException("HttpUntil not inited, You'd better call DPToastUtil.init() in application.");
    }

    public static void show(String text, boolean... isNeedQuickShow){
        if(context != null && context instanceof Application){
            //以下渠道每次都新建Toast，忽略传入的数组
            if ("A6".equals(ChannelUtil.getChannel(context))
                    || "A26".equals(ChannelUtil.getChannel(context))
                    || "A27".equals(ChannelUtil.getChannel(context))
                    || "A28".equals(ChannelUtil.getChannel(context))
                    || "A29".equals(ChannelUtil.getChannel(context))
                    || "A30".equals(ChannelUtil.getChannel(context))) {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                return;
            }
            // Reuse means repeated calls replace the message on screen: show("a") then show("b")
            // updates one toast, while show("b", true) creates a separate one. Only the first flag
            // is read.
            if(isNeedQuickShow == null || isNeedQuickShow.length == 0 || !isNeedQuickShow[0]) {
                if(toast == null) {
                    toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                } else{
                    toast.setText(text);
                }
                toast.show();
            }else{
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        } else throw new RuntimeException("HttpUntil not inited, You'd better call DPToastUtil.init() in application.");
    }
}
