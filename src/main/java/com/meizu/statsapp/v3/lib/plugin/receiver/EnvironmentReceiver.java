/*
 * Listens for connectivity changes and charger plug-in and passes a change name to every
 * registered listener. The first getInstance call creates the receiver and registers it on the
 * application context, so it lives as long as the process. Later calls return that same receiver.
 */
package com.meizu.statsapp.v3.lib.plugin.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.meizu.statsapp.v3.lib.plugin.utils.NetInfoUtils;
import com.meizu.statsapp.v3.lib.plugin.utils.log.Logger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners when the network comes up ("CHANGE_NAME_NETWORKCONNECT") or the charger is
 * plugged in ("CHANGE_NAME_POWER").
 */
public class EnvironmentReceiver extends BroadcastReceiver {

    public interface IEnvListener {
        void environmentChanged(String changeName);
    }

    private static final String TAG = EnvironmentReceiver.class.getSimpleName();
    private static EnvironmentReceiver sInstance;
    /**
     * Copy-on-write: dispatch walks a snapshot, so a listener added during a broadcast is only
     * called from the next one. Adding the same listener twice makes it run twice.
     */
    private final List<IEnvListener> listeners = new CopyOnWriteArrayList<>();

    public static synchronized EnvironmentReceiver getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new EnvironmentReceiver();
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction(Intent.ACTION_POWER_CONNECTED);
            context.getApplicationContext().registerReceiver(sInstance, filter);
        }
        return sInstance;
    }

    public void addEnvListener(IEnvListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String changeName = null;
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // A connectivity broadcast while offline, such as a network going down, gives no
            // change name and so calls no listener.
            if (NetInfoUtils.isOnline(context)) {
                changeName = "CHANGE_NAME_NETWORKCONNECT";
            }
        } else if (Intent.ACTION_POWER_CONNECTED.equals(intent.getAction())) {
            changeName = "CHANGE_NAME_POWER";
        }
        Logger.d(TAG, "onReceive " + intent.getAction() + " -> " + changeName);
        if (changeName != null) {
            for (IEnvListener listener : listeners) {
                listener.environmentChanged(changeName);
            }
        }
    }
}
