/*
 * Wraps a remote result callback so it can travel inside a Parcel. writeToParcel puts only the
 * callback's binder into the parcel, and CREATOR builds a callable interface from that binder on
 * the receiving side. onResult and onError then forward straight to the callback.
 */
package com.meizu.pay.wxh5_sdk_wrapper;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Carries the result callback in an Intent; a dead callback is logged and dropped.
 */
public class MzThirdPartyPayResponse implements Parcelable {

    private final IMzThirdPartPayResponse mResponse;

    public MzThirdPartyPayResponse(IMzThirdPartPayResponse response) {
        mResponse = response;
    }

    private MzThirdPartyPayResponse(Parcel in) {
        // Reads back the single strong binder that writeToParcel wrote.
        mResponse = IMzThirdPartPayResponse.Stub.asInterface(in.readStrongBinder());
    }

    public void onResult(Bundle bundle) {
        try {
            mResponse.onResult(bundle);
        } catch (RemoteException e) {
            // A RemoteException means the call did not get through, and it is not retried.
            e.printStackTrace();
        }
    }

    public void onError(int errCode, String errParam) {
        try {
            mResponse.onError(errCode, errParam);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the binder is written, so the parcel holds a reference to the callback object
        // rather than its state.
        dest.writeStrongBinder(mResponse.asBinder());
    }

    public static final Creator<MzThirdPartyPayResponse> CREATOR = new Creator<MzThirdPartyPayResponse>() {
        @Override
        public MzThirdPartyPayResponse createFromParcel(Parcel in) {
            return new MzThirdPartyPayResponse(in);
        }

        @Override
        public MzThirdPartyPayResponse[] newArray(int size) {
            return new MzThirdPartyPayResponse[size];
        }
    };
}
