/*
 * Receiver that starts the rest-tip screen by class name for any intent it gets; the intent's
 * contents are not read.
 */
package com.ralrivel.blessonstu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 定时休息的闹钟到时（由TimingRestService设置）：打开休息提示页，提示页关闭时重新开始计时
 */
public class TimingRestReceiver extends BroadcastReceiver {

    /**
     * 提示页按类名打开，广播接收器不必依赖页面所在的模块
     */
    private static final String TIP_ACTIVITY = "com.ralrivel.blessonstu.modules.mine.view.MineTimingRestTipActivity";

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent tip = new Intent();
        tip.setClassName(context, TIP_ACTIVITY);
        // A receiver's context is not an Activity, so starting an Activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        tip.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(tip);
    }
}
