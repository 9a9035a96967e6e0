// Stand-in for the Getui push SDK. There is no Getui server here: a client id exists only once one
// has been delivered to the app's GTIntentService (see GTIntentService.ACTION_CLIENT_ID).
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private volatile String clientId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** The id the push server gave this install, or null before it gave one. */
    public String getClientid(Context context) {
        return clientId;
    }

    void setClientid(String id) {
        clientId = id;
    }
}
