package com.meizu.statsapp.v3.lib.plugin;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import com.meizu.statsapp.v3.lib.plugin.utils.BinderBridge;

/**
 * Tells an app which of its events the offline service has stored, so the app may drop its copies.
 */
public interface IVccOfflineStatsCallback extends android.os.IInterface {

    void onRealInsertEvent(String packageName, long eventId) throws RemoteException;

    void onRealBulkInsertEvents(String packageName, List eventIds) throws RemoteException;

    void onRealInsertH5Event(String packageName, long eventId) throws RemoteException;

    /** The service side: extend it and implement the calls; callers get it through asInterface. */
    abstract class Stub extends Binder implements IVccOfflineStatsCallback {
        private static final String DESCRIPTOR = "com.meizu.statsapp.v3.lib.plugin.IVccOfflineStatsCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IVccOfflineStatsCallback asInterface(IBinder binder) {
            return BinderBridge.asInterface(IVccOfflineStatsCallback.class, binder, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            return BinderBridge.onTransact(this, IVccOfflineStatsCallback.class, DESCRIPTOR, code, data, reply)
                    || super.onTransact(code, data, reply, flags);
        }
    }
}
