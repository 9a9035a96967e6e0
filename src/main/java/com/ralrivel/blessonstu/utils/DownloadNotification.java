/*
 * Shows one download-progress notification and reports its taps and swipe-aways through a
 * Listener. The constructor prepares the channel and two package-prefixed action strings. show
 * registers a receiver for those actions and posts the notification at 0%, update reposts it with
 * a new percentage, and cancel removes it and unregisters the receiver. The builder and receiver
 * fields hold the shared state: update does nothing until show has run, and no callbacks arrive
 * after cancel.
 */
package com.ralrivel.blessonstu.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ralrivel.blessonstu.R;

/**
 * 安装包下载的通知栏进度。点击通知回调 onClicked，划掉通知回调 onCanceled。
 */
public class DownloadNotification {

    public interface Listener {
        void onCanceled(DownloadNotification notification);

        void onClicked(DownloadNotification notification);
    }

    private static final String CHANNEL_ID = "download";
    /**
     * The id is fixed, so every notify replaces the same notification instead of adding another.
     */
    private static final int NOTIFICATION_ID = 0x7101;

    private final Context mContext;
    private final NotificationManager mManager;
    private final String mActionClick;
    private final String mActionCancel;
    private NotificationCompat.Builder mBuilder;
    private Listener mListener;
    private BroadcastReceiver mReceiver;

    public DownloadNotification(Context context) {
        // Keeping the application context lets the service lookup and the receiver registration
        // outlive any Activity passed in.
        mContext = context.getApplicationContext();
        mManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // The package-name prefix keeps these actions apart from other apps' broadcasts.
        mActionClick = mContext.getPackageName() + ".download.CLICK";
        mActionCancel = mContext.getPackageName() + ".download.CANCEL";
        // Channels exist only from API 26 (O). Low importance shows the notification without
        // sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
        }
    }

    /**
     * 显示进度为0的下载通知
     */
    public void show(Listener listener) {
        mListener = listener;
        registerReceiver();
        mBuilder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(mContext.getString(R.string.app_name))
                .setContentText("正在下载新版本")
                .setOnlyAlertOnce(true)
                .setProgress(100, 0, false)
                .setContentIntent(broadcast(mActionClick))
                .setDeleteIntent(broadcast(mActionCancel));
        mManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    /**
     * 更新进度（0-100）
     */
    public void update(int progress) {
        if (mBuilder == null) {
            return;
        }
        // Progress is read against a max of 100, so 42 fills 42% and the text reads "正在下载新版本 42%".
        mBuilder.setProgress(100, progress, false).setContentText("正在下载新版本 " + progress + "%");
        mManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    /**
     * 移除通知
     */
    public void cancel() {
        mManager.cancel(NOTIFICATION_ID);
        // Clearing the builder turns later update calls into no-ops.
        mBuilder = null;
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    private PendingIntent broadcast(String action) {
        // setPackage limits delivery of the broadcast to this app.
        Intent intent = new Intent(action).setPackage(mContext.getPackageName());
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE only exists from API 23 (M), hence the version check.
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // The action's hash is the request code, so click and cancel get separate PendingIntents.
        return PendingIntent.getBroadcast(mContext, action.hashCode(), intent, flags);
    }

    private void registerReceiver() {
        // Repeated show calls reuse the registered receiver rather than registering a second one.
        if (mReceiver != null) {
            return;
        }
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // mListener is read when the broadcast arrives, so the listener from the latest
                // show call gets the callback.
                if (mListener == null) {
                    return;
                }
                if (mActionClick.equals(intent.getAction())) {
                    mListener.onClicked(DownloadNotification.this);
                } else if (mActionCancel.equals(intent.getAction())) {
                    mListener.onCanceled(DownloadNotification.this);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(mActionClick);
        filter.addAction(mActionCancel);
        // API 33 adds the export flag. RECEIVER_NOT_EXPORTED keeps other apps from delivering
        // these actions.
        if (Build.VERSION.SDK_INT >= 33) {
            mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mReceiver, filter);
        }
    }
}
