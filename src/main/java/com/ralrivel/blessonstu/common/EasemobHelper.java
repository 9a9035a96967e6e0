/*
 * Wraps the Hyphenate chat SDK and EaseUI for the app. init configures the SDK, registers a
 * message listener and notification settings, and must run before the other methods because it
 * sets the shared static context and EaseUI instance. Incoming messages pass from the listener to
 * doNotifation, which shows a status-bar notification only when no activity is in the foreground;
 * command messages can remove a recalled message from its conversation. login runs the SDK logout
 * and login off the calling thread, and it loads local conversations and groups before it reports
 * success. The refresh methods turn SDK conversations into ClazzChatEntity lists.
 */
package com.ralrivel.blessonstu.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ralrivel.blessonstu.modules.auth.view.SplashActivity;
import com.ralrivel.blessonstu.modules.clazz.entity.ClazzChatEntity;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

/**
 * 环信管理
 */
public class EasemobHelper {
    /**
     * Application context used by the listener, the notifier text and the launch intent; it is
     * null until init runs.
     */
    private static Context mContext;
    /**
     * Set only when EaseUI init succeeds, and pushActivity and popActivity use it, so they need a
     * successful init first.
     */
    private static EaseUI easeUI;

    public static void init(Context context) {

        // Takes the application context so that the static field never holds an activity.
        Context appContext = context.getApplicationContext();
        mContext = appContext;

        EMOptions options = new EMOptions();
        // Auto login is off, so a session only starts through an explicit login call.
        options.setAutoLogin(false);
        // 添加好友时需要验证
        options.setAcceptInvitationAlways(false);

        // The listener is registered only when EaseUI init returns true; if init fails, messages
        // get no notification and no recall handling from here.
        if (EaseUI.getInstance().init(appContext, options)) {
            easeUI = EaseUI.getInstance();
            mContext = appContext;
            EMMessageListener messageListener = new EMMessageListener() {

                @Override
                public void onMessageReceived(List<EMMessage> messages) {
                    // The per-recipient setting is read again from this preference file for each
                    // batch of received messages.
                    SharedPreferences prefs = mContext.getSharedPreferences(
                            "com.ralrivel.blessonstu.clazzcircle",
                            Context.MODE_PRIVATE);
                    for (EMMessage message : messages) {
                        // Notifies only when the app has no foreground activity and the value
                        // stored under the message's recipient id is not "22"; a missing key reads
                        // as "1", so a recipient with no stored value is notified.
                        if (!easeUI.hasForegroundActivies()&&(!prefs.getString(message.getTo(), "1").equals("22")))
                            doNotifation(message);
                    }
                }

                @Override
                public void onCmdMessageReceived(List<EMMessage> messages) {
                    for (EMMessage message : messages) {
                        // Only CMD-type messages are handled here; an action attribute of "recall"
                        // removes an earlier message, and any other action is ignored.
                        if (message.getType() == EMMessage.Type.CMD) {
                            try {

                                String action = message.getStringAttribute("action");

                                if (!TextUtils.isEmpty(action) && action.equals("recall")) {
                                    recallMsg(message);
                                }
                            } catch (HyphenateException e) {
                                // A HyphenateException while reading the attribute is printed, and
                                // the loop moves on to the next message.
                                e.printStackTrace();
                            }
                        }
                    }

                }

                // Removes the message whose id is carried in the msgId attribute from the
                // conversation keyed by the command's recipient; any exception is printed and that
                // recall is dropped.
                private void recallMsg(EMMessage message) {
                    try {
                        String id = message.getStringAttribute("msgId");
                        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(message.getTo());

                        conversation.removeMessage(id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The remaining callbacks are empty, so change, delivery, read and SDK recall
                // events cause nothing here.
                @Override
                public void onMessageChanged(EMMessage message, Object change) {

                }

                @Override
                public void onMessageDelivered(List<EMMessage> message) {

                }

                @Override
                public void onMessageRead(List<EMMessage> messages) {

                }

                @Override
                public void onMessageRecalled(List<EMMessage> messages) {
                }
            };
            EMClient.getInstance().chatManager().addMessageListener(messageListener);
        }

        // set debugMode
        EMClient.getInstance().setDebugMode(false);
        // Every check returns true, so notification, sound, vibration and speaker are on for every
        // message.
        EaseUI.getInstance().setSettingsProvider(new EaseUI.EaseSettingsProvider() {

            @Override
            public boolean isMsgNotifyAllowed(EMMessage message) {
                return true;
            }

            @Override
            public boolean isMsgSoundAllowed(EMMessage message) {
                return true;
            }

            @Override
            public boolean isMsgVibrateAllowed(EMMessage message) {
                return true;
            }

            @Override
            public boolean isSpeakerOpened() {
                return true;
            }
        });

    }


    /**
     * Installs the provider that formats the notification text, then hands the message to the
     * EaseUI notifier; the provider is installed again on each call.
     */
    private static void doNotifation(EMMessage message) {

        EaseUI.getInstance().getNotifier().setNotificationInfoProvider(new EaseNotifier.EaseNotificationInfoProvider() {

            @Override
            public String getDisplayedText(EMMessage message) {
                // 设置状态栏的消息提示，可以根据message的类型做相应提示

                String ticker = EaseCommonUtils.getMessageDigest(message, mContext);

                // For text messages, each bracketed token of two or three characters is replaced,
                // so "hi[ab]" becomes "hi[表情]".
                if (message.getType() == EMMessage.Type.TXT) {

                    ticker = ticker.replaceAll("\\[.{2,3}\\]",
                            "[表情]");

                }

                // The sender's nickName attribute, empty if it is absent, is cut to four
                // characters: "abcdefg" with ticker "hi" gives "abcd : hi", and an empty name
                // gives " : hi".
                final String NICKNAME = message.getStringAttribute("nickName",
                        "");
                if (NICKNAME.length() > 4) {
                    return NICKNAME.substring(0, 4) + " : " + ticker;
                }
                return NICKNAME + " : " + ticker;

            }

            @Override
            public String getLatestText(EMMessage message, int fromUsersNum, int messageNum) {
                // Summary for several messages, for example 2 senders and 5 messages give "2位联系人 ,
                // 发来了5条消息".
                return fromUsersNum + "位联系人" + " , 发来了" + messageNum + "条消息";
            }

            @Override
            public Intent getLaunchIntent(EMMessage message) {

                // Tapping the notification opens SplashActivity, not a chat screen.
                return new Intent(mContext, SplashActivity.class);

            }

            @Override
            public int getSmallIcon(EMMessage message) {
                return 0;
            }

            @Override
            public String getTitle(EMMessage message) {
                return null;
            }
        });
        EaseUI.getInstance().getNotifier().onNewMsg(message);
    }

    /**
     * Returns at once because the work runs on a new thread. Any current session is logged out
     * before the login. On success the local conversations and groups are loaded before
     * callBack.onSuccess runs, so the caller can read them straight away; errors and progress are
     * passed on unchanged.
     */
    public static void login(final String userName, final String password, final EMCallBack callBack) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                EMClient.getInstance().logout(true);
                EMClient.getInstance().login(userName, password, new EMCallBack() {

                    @Override
                    public void onSuccess() {
                        loadConversationList();
                        callBack.onSuccess();
                    }

                    @Override
                    public void onError(int code, final String message) {
                        callBack.onError(code, message);
                    }

                    @Override
                    public void onProgress(int i, String s) {
                        callBack.onProgress(i, s);
                    }
                });
            }
        }).start();
    }

    /**
     * Loads the locally stored conversations and groups into the SDK; login calls this before it
     * reports success.
     */
    public static void loadConversationList(){
        EMClient.getInstance().chatManager().loadAllConversations();
        EMClient.getInstance().groupManager().loadAllGroups();
    }

    /**
     * Returns the first entity whose group id equals the conversation id, after attaching the
     * conversation to it, or null when no entity matches.
     */
    private static ClazzChatEntity find(EMConversation conversation, List<ClazzChatEntity> clazzChatEntities){
        for(ClazzChatEntity entity : clazzChatEntities){
            if(entity.getGroupId().equals(conversation.conversationId())){
                entity.setEmConversation(conversation);
                return entity;
            }
        }
        return null;
    }

    /**
     * Puts the class chats that have a group-chat conversation first, in the SDK's conversation
     * order, then the rest in their original order. It changes the passed list: matched entities
     * are removed from it and get their conversation attached. Example: classChats [A, B, C] with
     * conversations for C and then A gives [C, A, B] and leaves classChats as [B].
     */
    public static List<ClazzChatEntity> refreshConversationList(List<ClazzChatEntity> classChats){
        List<EMConversation> emConversations = EMClient.getInstance().chatManager().getConversationsByType(EMConversation.EMConversationType.GroupChat);
        List<ClazzChatEntity> groupChats = new ArrayList<>();
        // Holds the lock on the returned conversation list while iterating over it.
        synchronized (emConversations) {
            for (EMConversation emConversation : emConversations) {
                ClazzChatEntity clazzChatEntity = find(emConversation, classChats);
                if (clazzChatEntity != null) {
                    groupChats.add(clazzChatEntity);
                    classChats.remove(clazzChatEntity);
                }
            }
        }

        groupChats.addAll(classChats);
        return groupChats;
    }

    /**
     * Builds one new entity for each one-to-one conversation with at least one loaded message;
     * empty conversations are left out, and entities keep the SDK's order.
     */
    public static List<ClazzChatEntity> refreshManConversationList(){
        List<EMConversation> emConversations = EMClient.getInstance().chatManager().getConversationsByType(EMConversation.EMConversationType.Chat);

        List<ClazzChatEntity> classChats = new ArrayList<>();
        for(EMConversation emConversation : emConversations){
            if(emConversation.getAllMessages().size()>0) {
                classChats.add(new ClazzChatEntity(emConversation));
            }
        }
        return classChats;
    }
    /** 判断是否有未读消息 */
    public static boolean isHaveUnread() {
        // True when the SDK counts more than zero unread messages.
        return EMClient.getInstance().chatManager().getUnreadMessageCount()> 0;
    }

    /**
     * Adds the activity to EaseUI's activity list; this needs a successful init because easeUI is
     * only set there.
     */
    public static void pushActivity(Activity activity) {
        easeUI.pushActivity(activity);
    }

    /**
     * Removes the activity from EaseUI's activity list; like pushActivity, it needs a successful
     * init.
     */
    public static void popActivity(Activity activity) {
        easeUI.popActivity(activity);
    }
}
