/*
 * Defines the binder protocol for a pay result. Stub receives transactions in the process that
 * implements the callback, and Proxy writes them from the process that holds the binder. Both ends
 * must use the same descriptor and transaction codes and write fields in the same order. For
 * onResult that is an int flag then the bundle; for onError it is an int code then a string.
 */
package com.meizu.pay.wxh5_sdk_wrapper;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback for a payment result, so the pay activity may run in another process (written
 * the way aidl would generate it).
 */
public interface IMzThirdPartPayResponse extends IInterface {

    void onResult(Bundle bundle) throws RemoteException;

    void onError(int errCode, String errParam) throws RemoteException;

    abstract class Stub extends Binder implements IMzThirdPartPayResponse {
        private static final String DESCRIPTOR = "com.meizu.pay.wxh5_sdk_wrapper.IMzThirdPartPayResponse";
        /**
         * Codes count up from FIRST_CALL_TRANSACTION, and both ends must agree on them.
         */
        static final int TRANSACTION_onResult = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onError = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local object when the binder lives in this process, so calls skip parceling;
         * otherwise the binder is wrapped in a Proxy. A null binder gives null.
         */
        public static IMzThirdPartPayResponse asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IMzThirdPartPayResponse) {
                return (IMzThirdPartPayResponse) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onResult:
                    // Rejects a parcel whose interface token does not match the descriptor by
                    // throwing a SecurityException.
                    data.enforceInterface(DESCRIPTOR);
                    // The leading int says whether a bundle follows: nonzero means one was
                    // written, zero means null.
                    onResult(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    // Writes the no-exception marker that the proxy's readException expects.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onError:
                    data.enforceInterface(DESCRIPTOR);
                    int errCode = data.readInt();
                    onError(errCode, data.readString());
                    reply.writeNoException();
                    return true;
                default:
                    // Unknown codes go to Binder, which handles the standard system transactions.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IMzThirdPartPayResponse {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onResult(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flag 0 makes a blocking two-way call, so the reply carries any exception the
                    // remote side reports.
                    mRemote.transact(TRANSACTION_onResult, data, reply, 0);
                    reply.readException();
                } finally {
                    // Recycled in finally so the pooled parcels are returned even when transact
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onError(int errCode, String errParam) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(errCode);
                    data.writeString(errParam);
                    mRemote.transact(TRANSACTION_onError, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
