// Stand-in for the Hyphenate (Easemob) chat SDK's client. There is no chat server here: signing in
// needs only a user name and a password, and each user's conversations and messages are kept in
// this process's memory, so a sent message is there to read (nobody else sends any).
package com.hyphenate.chat;

import android.content.Context;
import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;

import java.util.HashMap;
import java.util.Map;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final Map<String, EMChatManager> chats = new HashMap<>();
    private final EMGroupManager groups = new EMGroupManager(this);
    private final EMChatManager signedOut = new EMChatManager(this);
    private Context context;
    private EMOptions options = new EMOptions();
    private volatile String currentUser;
    private boolean debug;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext();
        this.options = options;
    }

    public EMOptions getOptions() {
        return options;
    }

    public void setDebugMode(boolean debug) {
        this.debug = debug;
    }

    public void login(String userName, String password, EMCallBack callback) {
        int error;
        synchronized (this) {
            if (context == null) {
                error = EMError.GENERAL_ERROR;
            } else if (userName == null || userName.trim().isEmpty()) {
                error = EMError.INVALID_USER_NAME;
            } else if (password == null || password.isEmpty()) {
                error = EMError.INVALID_PASSWORD;
            } else if (currentUser != null && !currentUser.equals(userName)) {
                error = EMError.USER_ALREADY_LOGIN;
            } else {
                error = EMError.EM_NO_ERROR;
                currentUser = userName;
            }
        }
        if (debug) Log.d("EMClient", "login " + userName + " -> " + error);
        if (error == EMError.EM_NO_ERROR) {
            callback.onSuccess();
        } else {
            callback.onError(error, error == EMError.GENERAL_ERROR ? "client not initialized" : "login refused");
        }
    }

    public synchronized int logout(boolean unbindToken) {
        currentUser = null;
        return EMError.EM_NO_ERROR;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        if (callback != null) callback.onSuccess();
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /** The signed-in user's chats; while nobody is signed in, an empty one that sends nothing. */
    public synchronized EMChatManager chatManager() {
        if (currentUser == null) {
            return signedOut;
        }
        EMChatManager m = chats.get(currentUser);
        if (m == null) {
            m = new EMChatManager(this);
            chats.put(currentUser, m);
        }
        return m;
    }

    public EMGroupManager groupManager() {
        return groups;
    }
}
