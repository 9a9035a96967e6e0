/*
 * Turns each non-empty pass-through payload into a BaiDuPushVO from JSON and shows it as a
 * high-importance notification; tapping it opens NoticreInfoActivity with the message fields as
 * extras. A client id from the SDK is posted as "cid" only while a login session key is present. A
 * click on an SDK-shown notification posts its message id back as "systemMessageId". Both posts
 * discard the response, and the other callbacks only log or do nothing.
 */
package com.ralrivel.blessonstu.modules.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.bdpush.dict.BaiDuPushVO;
import com.ralrivel.blessonstu.modules.push.service.IMyPushMessageService;
import com.ralrivel.blessonstu.utils.GsonUtil;
import com.ralrivel.http.ApiServiceManager;
import com.ralrivel.http.http.EmptyVO;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * Receives Getui push callbacks; only pass-through messages produce a notification of their own.
 * A new client id is reported to the server for the signed-in user, and a clicked Getui
 * notification is counted there; the other callbacks only log or do nothing.
 */
public class DemoIntentService extends GTIntentService {

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        Log.d("GTIntentService", "onReceiveMessageData:处理透传消息 " + gtTransmitMessage);
        // The payload bytes are decoded with the platform default charset; an empty payload
        // returns without building a notification.
        if (!TextUtils.isEmpty(new String(gtTransmitMessage.getPayload()))) {
            BaiDuPushVO baiDuPushVO = GsonUtil.fromJson(new String(gtTransmitMessage.getPayload()), BaiDuPushVO.class);

            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Channels exist only from API 26, where a notification without one is not shown;
            // calling this again with the same values does nothing, so it can run on every
            // message.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("important", "Important", NotificationManager.IMPORTANCE_HIGH);
                manager.createNotificationChannel(channel);
            }
            // The extras carry the message fields, including messageId, so the opened screen gets
            // the data without parsing the payload again.
            Intent intent = new Intent(this, NoticreInfoActivity.class);
            intent.putExtra("actionCode", baiDuPushVO.getActionCode());
            intent.putExtra("trainActivityId", baiDuPushVO.getTrainActivityId());
            intent.putExtra("trainId", baiDuPushVO.getTrainId());
            intent.putExtra("activityName", baiDuPushVO.getActivityName());
            intent.putExtra("productId", baiDuPushVO.getProductId());
            intent.putExtra("appUrl", baiDuPushVO.getAppUrl());
            intent.putExtra("messageId", baiDuPushVO.getMessageId());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request code 0 with FLAG_UPDATE_CURRENT makes every message reuse one PendingIntent
            // whose extras are overwritten by the newest message.
            PendingIntent pi = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification notification = new NotificationCompat.Builder(this, "important")
                    .setContentTitle(baiDuPushVO.getTitle())
                    .setContentText(baiDuPushVO.getBody())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentIntent(pi)
                    .setAutoCancel(true)
                    .build();
            // The fixed id 1 means a second message replaces the first notification rather than
            // adding another.
            manager.notify(1, notification);
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        Log.d("GTIntentService", "onReceiveClientId -> clientid = " + clientId);
        // 已登录时把clientid报给服务器（未登录时登录请求会带上cid）
        if (BLessonContext.getInstance().getLoginInfo() != null
                && !TextUtils.isEmpty(BLessonContext.getInstance().getLoginInfo().getKEYSESSIONID())) {
            Map<String, String> map = new HashMap<>(1);
            map.put("cid", clientId);
            // The body of the response is ignored, so a failed upload is not retried from here.
            ApiServiceManager.getService(IMyPushMessageService.class).postUserChannelId(map).enqueue(new CommonCallback<EmptyVO>() {
                @Override
                public void onResponse(Response<EmptyVO> response) {
                }
            });
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
    }


    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        Log.d("GTIntentService", gtNotificationMessage.toString());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        Log.d("GTIntentService", "onNotificationMessageClicked");
        // This runs only for notifications the SDK shows itself; the ones built in
        // onReceiveMessageData open their activity through the PendingIntent instead.
        clickNotification(gtNotificationMessage.getMessageId());
    }

    /**
     * Reports one click to the server as {"systemMessageId": msgId}; the result is dropped.
     */
    private void clickNotification(String msgId) {
        Map<String, String> map = new HashMap<>(1);
        map.put("systemMessageId", msgId);
        ApiServiceManager.getService(IMyPushMessageService.class).clickNotification(map).enqueue(new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response) {

            }
        });
    }

    @Override
    public void onReceiveServicePid(Context context, int i) {
    }
}
