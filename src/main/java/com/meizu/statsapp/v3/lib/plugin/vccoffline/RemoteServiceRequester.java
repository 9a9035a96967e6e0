/*
 * A process-wide singleton binds VccOfflineStatsService and keeps its AIDL proxy in a volatile
 * field. The ServiceConnection sets that field on connect and clears it on disconnect. Every
 * public request goes through call, which reads the field once, runs one remote method on it, and
 * returns a fallback value when the proxy is missing or throws RemoteException. A missing proxy
 * also triggers another bind attempt, which the bound flag suppresses once bindService has
 * succeeded. The registered IRemoteConnCallback hears both connection changes.
 */
package com.meizu.statsapp.v3.lib.plugin.vccoffline;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.meizu.statsapp.v3.lib.plugin.IVccOfflineStatsCallback;
import com.meizu.statsapp.v3.lib.plugin.IVccOfflineStatsInterface;
import com.meizu.statsapp.v3.lib.plugin.emitter.EmitterConfig;
import com.meizu.statsapp.v3.lib.plugin.payload.TrackerPayload;
import com.meizu.statsapp.v3.lib.plugin.utils.log.Logger;

import java.util.List;

/**
 * The app's connection to the offline stats service. Each request returns false (or null) while
 * the service is not connected, and starts binding it; the connection callback hears when it is.
 */
public class RemoteServiceRequester {

    public interface IRemoteConnCallback {
        void onServiceConnected();

        void onServiceDisconnected();
    }

    private static final String TAG = RemoteServiceRequester.class.getSimpleName();
    private static RemoteServiceRequester sInstance;

    private final Context context;
    /**
     * This is volatile so the connection callbacks' write is seen by requests on any thread. It is
     * null whenever the service is not connected.
     */
    private volatile IVccOfflineStatsInterface remote;
    private volatile IRemoteConnCallback connCallback;
    /**
     * Set true only when bindService returns true, and read and written only inside synchronized
     * bind. This class never resets it.
     */
    private boolean bound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            remote = IVccOfflineStatsInterface.Stub.asInterface(service);
            Logger.d(TAG, "onServiceConnected " + name + ", remote: " + remote);
            // Copied to a local so a concurrent setRemoteConnCallback cannot swap it between the
            // null check and the call.
            IRemoteConnCallback callback = connCallback;
            if (remote != null && callback != null) {
                callback.onServiceConnected();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.d(TAG, "onServiceDisconnected " + name);
            // After this, every request returns its fallback and tries to bind again.
            remote = null;
            IRemoteConnCallback callback = connCallback;
            if (callback != null) {
                callback.onServiceDisconnected();
            }
        }
    };

    public static synchronized RemoteServiceRequester getInstance(Context context) {
        if (sInstance == null) {
            // The application context is kept so the singleton holds no Activity.
            sInstance = new RemoteServiceRequester(context.getApplicationContext());
        }
        return sInstance;
    }

    private RemoteServiceRequester(Context context) {
        this.context = context;
        // Binding starts as soon as the singleton exists, but connection is asynchronous, so an
        // early request may still find remote null and get its fallback.
        bind();
    }

    private synchronized void bind() {
        if (!bound) {
            // BIND_AUTO_CREATE starts the service if needed. A false result leaves bound false, so
            // the next fallback call retries.
            bound = context.bindService(new Intent(context, VccOfflineStatsService.class), connection, Context.BIND_AUTO_CREATE);
            Logger.d(TAG, "bindService: " + bound);
        }
    }

    /** A callback set while the service is already connected hears of it at once. */
    public void setRemoteConnCallback(IRemoteConnCallback callback) {
        connCallback = callback;
        if (remote != null) {
            // The callback is invoked directly here, so passing null while connected would throw.
            // Null is only tolerated while remote is null.
            callback.onServiceConnected();
        }
    }

    private interface Call<T> {
        T run(IVccOfflineStatsInterface remote) throws RemoteException;
    }

    /** Runs the call on the service when connected; otherwise (or when it fails) answers otherwise. */
    private <T> T call(String name, Call<T> call, T otherwise) {
        // Read once into a local so a disconnect between the check and the call cannot make it
        // null mid-request.
        IVccOfflineStatsInterface r = remote;
        if (r == null) {
            bind();
            return otherwise;
        }
        try {
            // Only RemoteException is caught; any other exception from the remote call reaches the
            // caller.
            return call.run(r);
        } catch (RemoteException e) {
            Logger.w(TAG, name + ": " + e);
            return otherwise;
        }
    }

    public boolean emitterUpdateConfig(String pkg, EmitterConfig config) {
        // For void remote methods, true only means the call returned without throwing. For
        // example, the result is false while unbound.
        return call("emitterUpdateConfig", r -> { r.emitterUpdateConfig(pkg, config); return true; }, false);
    }

    public boolean emitterAddEvent(String pkg, long id, TrackerPayload payload) {
        return call("emitterAddEvent", r -> { r.emitterAddEvent(pkg, id, payload); return true; }, false);
    }

    public boolean emitterAddEventRealtime(String pkg, long id, TrackerPayload payload) {
        return call("emitterAddEventRealtime", r -> { r.emitterAddEventRealtime(pkg, id, payload); return true; }, false);
    }

    public boolean emitterBulkAddEvents(String pkg, List<Long> ids, List<TrackerPayload> payloads) {
        return call("emitterBulkAddEvents", r -> { r.emitterBulkAddEvents(pkg, ids, payloads); return true; }, false);
    }

    public boolean emitterFlush(String pkg) {
        return call("emitterFlush", r -> { r.emitterFlush(pkg); return true; }, false);
    }

    public String emitterGetUmid(String pkg) {
        // Null covers not connected, a failed call and a null answer from the service; callers
        // cannot tell these apart.
        return call("emitterGetUmid", r -> r.emitterGetUmid(pkg), null);
    }

    public boolean emitterUpdateEventSource(String sessionId, String eventSource) {
        return call("emitterUpdateEventSource", r -> { r.emitterUpdateEventSource(sessionId, eventSource); return true; }, false);
    }

    public boolean setCallback(String pkg, IVccOfflineStatsCallback callback) {
        return call("setCallback", r -> { r.setCallback(pkg, callback); return true; }, false);
    }
}
