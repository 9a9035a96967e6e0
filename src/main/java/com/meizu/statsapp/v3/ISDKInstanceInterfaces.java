/*
 * Declares the calls the stats SDK instance answers across processes: events and logs at normal,
 * realtime and near-time priority, page and foreground/background tracking, source and attribute
 * settings, and identifier queries. The nested Stub is a Binder that registers itself under its
 * descriptor. asInterface and onTransact hand the marshalling to BinderBridge, keyed on this
 * interface's class and that descriptor. Every call declares RemoteException, so a caller in
 * another process must expect it whenever the service side is unreachable.
 */
package com.meizu.statsapp.v3;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

import com.meizu.statsapp.v3.lib.plugin.utils.BinderBridge;

/**
 * The SDK instance as the multi-process service offers it to every process of the app.
 */
public interface ISDKInstanceInterfaces extends android.os.IInterface {

    @Deprecated
    boolean isActive() throws RemoteException;

    @Deprecated
    void setActive(boolean isActive) throws RemoteException;

    @Deprecated
    boolean isDebug() throws RemoteException;

    @Deprecated
    void setDebug(boolean isDebug) throws RemoteException;

    @Deprecated
    void setBulkLimit(int bulkSize) throws RemoteException;

    void onEvent(String eventId, String label, Map attributes) throws RemoteException;

    void onEventRealtime(String eventId, String label, Map attributes) throws RemoteException;

    void onEventNeartime(String eventId, String label, Map attributes) throws RemoteException;

    /**
     * Same as onEvent, with the package name of the library that raised the event added.
     */
    void onEventLib(String eventId, String label, Map attributes, String libPackageName) throws RemoteException;

    void onEventRealtimeLib(String eventId, String label, Map attributes, String libPackageName) throws RemoteException;

    void onLog(String msg, Map attributes) throws RemoteException;

    void onLogRealtime(String msg, Map attributes) throws RemoteException;

    void onBackgroundUse(long startTime, long endTime, long duration) throws RemoteException;

    void onPageStart(String pageId) throws RemoteException;

    void onPageStop(String pageId) throws RemoteException;

    void setSource(String source) throws RemoteException;

    String getSource() throws RemoteException;

    void setAttributes(Map attributes) throws RemoteException;

    String getSessionId() throws RemoteException;

    String getUMID() throws RemoteException;

    String getFlymeUID() throws RemoteException;

    void onForeground() throws RemoteException;

    void onBackground() throws RemoteException;

    String getSdkVersion() throws RemoteException;

    void checkPluginUpdate() throws RemoteException;

    /** The service side: extend it and implement the calls; callers get it through asInterface. */
    abstract class Stub extends Binder implements ISDKInstanceInterfaces {
        /**
         * The same descriptor goes to attachInterface, asInterface and onTransact. Changing it on
         * one side only stops the two processes from matching up.
         */
        private static final String DESCRIPTOR = "com.meizu.statsapp.v3.ISDKInstanceInterfaces";

        public Stub() {
            // attachInterface makes queryLocalInterface on this binder return this object for the
            // descriptor.
            attachInterface(this, DESCRIPTOR);
        }

        public static ISDKInstanceInterfaces asInterface(IBinder binder) {
            return BinderBridge.asInterface(ISDKInstanceInterfaces.class, binder, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            // The stub is its own binder, so no separate object is needed.
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Transactions that BinderBridge does not handle (it returns false) fall through to
            // Binder's default handling, which covers system transactions such as the
            // interface-descriptor query.
            return BinderBridge.onTransact(this, ISDKInstanceInterfaces.class, DESCRIPTOR, code, data, reply)
                    || super.onTransact(code, data, reply, flags);
        }
    }
}
