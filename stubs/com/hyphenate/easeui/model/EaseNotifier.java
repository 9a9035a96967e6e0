// Stand-in for Hyphenate's EaseUI kit: shows a status-bar notification for a new chat message,
// with the texts and launch intent the app's provider gives, when the settings provider allows it.
package com.hyphenate.easeui.model;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.HashSet;
import java.util.Set;

public class EaseNotifier {
    private static final String CHANNEL = "chat";
    private static final int NOTIFY_ID = 341;
    private final Context context;
    private final Set<String> fromUsers = new HashSet<>();
    private int count;
    private EaseNotificationInfoProvider provider;

    public interface EaseNotificationInfoProvider {
        String getDisplayedText(EMMessage message);
        String getLatestText(EMMessage message, int fromUsersNum, int messageNum);
        String getTitle(EMMessage message);
        int getSmallIcon(EMMessage message);
        Intent getLaunchIntent(EMMessage message);
    }

    public EaseNotifier(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setNotificationInfoProvider(EaseNotificationInfoProvider provider) {
        this.provider = provider;
    }

    /**
     * Only isMsgNotifyAllowed is consulted here, so this stub never plays a tone or vibrates,
     * while EaseUI's notifier also does those as the provider's sound and vibrate settings allow.
     */
    public synchronized void onNewMsg(EMMessage message) {
        EaseUI.EaseSettingsProvider settings = EaseUI.getInstance().getSettingsProvider();
        if (settings != null && !settings.isMsgNotifyAllowed(message)) {
            return;
        }
        count++;
        fromUsers.add(message.getFrom() == null ? "" : message.getFrom());
        String appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        String ticker = EaseCommonUtils.getMessageDigest(message, context);
        String title = appName;
        String text = fromUsers.size() + " / " + count;
        int icon = context.getApplicationInfo().icon;
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (provider != null) {
            String t = provider.getDisplayedText(message);
            if (t != null) ticker = t;
            String l = provider.getLatestText(message, fromUsers.size(), count);
            if (l != null) text = l;
            String ti = provider.getTitle(message);
            if (ti != null) title = ti;
            if (provider.getSmallIcon(message) != 0) icon = provider.getSmallIcon(message);
            Intent i = provider.getLaunchIntent(message);
            if (i != null) launch = i;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, appName, NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder b = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(icon == 0 ? android.R.drawable.stat_notify_chat : icon)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());
        if (launch != null) {
            b.setContentIntent(PendingIntent.getActivity(context, NOTIFY_ID, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        nm.notify(NOTIFY_ID, b.build());
    }

    /** Clears the chat notification and its counts. */
    public synchronized void reset() {
        count = 0;
        fromUsers.clear();
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(NOTIFY_ID);
    }
}
