// Stand-in for Hyphenate's EaseUI kit: sets up the chat client once and keeps the app's activity
// stack (to know whether the app is in the foreground), the settings provider and the notifier.
package com.hyphenate.easeui.controller;

import android.app.Activity;
import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.model.EaseNotifier;

import java.util.ArrayList;
import java.util.List;

public class EaseUI {
    private static final EaseUI INSTANCE = new EaseUI();
    private final List<Activity> activities = new ArrayList<>();
    private Context appContext;
    private EaseNotifier notifier;
    private EaseSettingsProvider settingsProvider;

    public interface EaseSettingsProvider {
        boolean isMsgNotifyAllowed(EMMessage message);
        boolean isMsgSoundAllowed(EMMessage message);
        boolean isMsgVibrateAllowed(EMMessage message);
        boolean isSpeakerOpened();
    }

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    /** True the first time; false when already set up. */
    public synchronized boolean init(Context context, EMOptions options) {
        if (appContext != null) {
            return false;
        }
        appContext = context.getApplicationContext();
        EMClient.getInstance().init(appContext, options);
        notifier = new EaseNotifier(appContext);
        return true;
    }

    public void setSettingsProvider(EaseSettingsProvider provider) {
        settingsProvider = provider;
    }

    public EaseSettingsProvider getSettingsProvider() {
        return settingsProvider;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }

    public synchronized boolean hasForegroundActivies() {
        return !activities.isEmpty();
    }

    public synchronized void pushActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(0, activity);
        }
    }

    public synchronized void popActivity(Activity activity) {
        activities.remove(activity);
    }
}
