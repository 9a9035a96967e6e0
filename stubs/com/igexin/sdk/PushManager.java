// Stand-in for the Getui push SDK. There is no Getui server here: as it would, initialize gives the
// install a client id (kept in the SDK's preferences) and delivers it to the app's registered
// GTIntentService, started with GTIntentService.ACTION_CLIENT_ID.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private volatile String clientId;
    private Context context;
    private Class<? extends GTIntentService> intentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
        deliverClientId();
    }

    public <T extends GTIntentService> void registerPushIntentService(Context context, Class<T> userIntentService) {
        intentService = userIntentService;
        deliverClientId();
    }

    /** Once started and told of the app's service: the install's client id, made on its first start. */
    private void deliverClientId() {
        if (context == null || intentService == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("com.igexin.sdk", Context.MODE_PRIVATE);
        if (!prefs.contains("clientid")) {
            prefs.edit().putString("clientid", UUID.randomUUID().toString().replace("-", "")).apply();
        }
        context.startService(new Intent(context, intentService).setAction(GTIntentService.ACTION_CLIENT_ID)
                .putExtra(GTIntentService.EXTRA_CLIENT_ID, prefs.getString("clientid", null)));
    }

    /** The id the push server gave this install, or null before it gave one. */
    public String getClientid(Context context) {
        return clientId;
    }

    void setClientid(String id) {
        clientId = id;
    }
}
