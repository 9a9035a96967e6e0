/*
 * Declares the calls an app makes on the offline stats service. Most take the app's package:
 * adding events singly, in realtime or in bulk; flushing; updating the sending config; fetching
 * the UMID; and registering a callback. emitterUpdateEventSource is keyed by session id instead.
 * The Stub registers under its descriptor and leaves the parceling of every call to BinderBridge.
 */
package com.meizu.statsapp.v3.lib.plugin;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.meizu.statsapp.v3.lib.plugin.emitter.EmitterConfig;
import com.meizu.statsapp.v3.lib.plugin.net.NetResponse;
import com.meizu.statsapp.v3.lib.plugin.payload.TrackerPayload;

import java.util.List;
import java.util.Map;

import com.meizu.statsapp.v3.lib.plugin.utils.BinderBridge;

/**
 * The offline stats service: apps hand it their events, it keeps and sends them.
 */
public interface IVccOfflineStatsInterface extends android.os.IInterface {

    @Deprecated
    void emitterInit(String pkg, EmitterConfig config) throws RemoteException;

    /**
     * id is a long event id, the same type that IVccOfflineStatsCallback reports back for stored
     * events.
     */
    void emitterAddEvent(String pkg, long id, TrackerPayload payload) throws RemoteException;

    void emitterAddEventRealtime(String pkg, long id, TrackerPayload payload) throws RemoteException;

    void emitterBulkAddEvents(String pkg, List ids, List payloads) throws RemoteException;

    void emitterFlush(String pkg) throws RemoteException;

    /**
     * EmitterConfig is Parcelable and writes its pkgKey and every setting, so the whole config
     * crosses to the service.
     */
    void emitterUpdateConfig(String pkg, EmitterConfig config) throws RemoteException;

    String emitterGetUmid(String pkg) throws RemoteException;

    void emitterUpdateEventSource(String sessionId, String eventSource) throws RemoteException;

    @Deprecated
    NetResponse netRequest(String url, Map headers, String content) throws RemoteException;

    /**
     * The callback is itself a binder interface, which lets the service call back into the app's
     * process.
     */
    void setCallback(String pkg, IVccOfflineStatsCallback callback) throws RemoteException;

    /** The service side: extend it and implement the calls; callers get it through asInterface. */
    abstract class Stub extends Binder implements IVccOfflineStatsInterface {
        /**
         * Must be identical in the app and the service for binder calls to pair up.
         */
        private static final String DESCRIPTOR = "com.meizu.statsapp.v3.lib.plugin.IVccOfflineStatsInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IVccOfflineStatsInterface asInterface(IBinder binder) {
            return BinderBridge.asInterface(IVccOfflineStatsInterface.class, binder, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            return BinderBridge.onTransact(this, IVccOfflineStatsInterface.class, DESCRIPTOR, code, data, reply)
                    || super.onTransact(code, data, reply, flags);
        }
    }
}
