// Stand-in for the Getui push SDK: the service the push SDK hands what arrives to. Each arrival is
// an intent started on this service (action below, extras named EXTRA_*), turned into the matching
// callback on its worker thread. Only the client id arrives by itself (PushManager.initialize);
// there is no Getui server here to send messages.
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends IntentService {
    public static final String ACTION_TRANSMIT = "com.igexin.sdk.action.TRANSMIT";
    public static final String ACTION_CLIENT_ID = "com.igexin.sdk.action.CLIENT_ID";
    public static final String ACTION_ONLINE_STATE = "com.igexin.sdk.action.ONLINE_STATE";
    public static final String ACTION_COMMAND_RESULT = "com.igexin.sdk.action.COMMAND_RESULT";
    public static final String ACTION_NOTIFICATION_ARRIVED = "com.igexin.sdk.action.NOTIFICATION_ARRIVED";
    public static final String ACTION_NOTIFICATION_CLICKED = "com.igexin.sdk.action.NOTIFICATION_CLICKED";
    public static final String EXTRA_TASK_ID = "taskid";
    public static final String EXTRA_MESSAGE_ID = "messageid";
    public static final String EXTRA_PAYLOAD = "payload";
    public static final String EXTRA_CLIENT_ID = "clientid";
    public static final String EXTRA_ONLINE = "online";
    public static final String EXTRA_ACTION = "action";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";

    public GTIntentService() {
        super("GTIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        Context c = this;
        switch (intent.getAction()) {
            case ACTION_TRANSMIT:
                byte[] payload = intent.getByteArrayExtra(EXTRA_PAYLOAD);
                onReceiveMessageData(c, new GTTransmitMessage(intent.getStringExtra(EXTRA_TASK_ID),
                        intent.getStringExtra(EXTRA_MESSAGE_ID), payload == null ? new byte[0] : payload));
                break;
            case ACTION_CLIENT_ID:
                String cid = intent.getStringExtra(EXTRA_CLIENT_ID);
                PushManager.getInstance().setClientid(cid);
                onReceiveClientId(c, cid);
                break;
            case ACTION_ONLINE_STATE:
                onReceiveOnlineState(c, intent.getBooleanExtra(EXTRA_ONLINE, false));
                break;
            case ACTION_COMMAND_RESULT:
                onReceiveCommandResult(c, new GTCmdMessage(intent.getIntExtra(EXTRA_ACTION, 0)));
                break;
            case ACTION_NOTIFICATION_ARRIVED:
                onNotificationMessageArrived(c, notification(intent));
                break;
            case ACTION_NOTIFICATION_CLICKED:
                onNotificationMessageClicked(c, notification(intent));
                break;
            default:
                break;
        }
    }

    private static GTNotificationMessage notification(Intent i) {
        return new GTNotificationMessage(i.getStringExtra(EXTRA_MESSAGE_ID), i.getStringExtra(EXTRA_TITLE),
                i.getStringExtra(EXTRA_CONTENT));
    }

    /**
     * No action in onHandleIntent leads here, so this stub never calls it, while the Getui SDK
     * reports its push service's process id through it.
     */
    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientId);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage message);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage message);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage message);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage message);
}
