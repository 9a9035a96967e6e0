/*
 * Holds an HTTP status code and the body text, and carries them across processes as a Parcelable.
 */
package com.meizu.statsapp.v3.lib.plugin.net;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A server's answer: the HTTP status and the body text.
 */
public class NetResponse implements Parcelable {

    private final int responseCode;
    private final String responseBody;

    public NetResponse(int responseCode, String responseBody) {
        this.responseCode = responseCode;
        this.responseBody = responseBody;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseBody() {
        return responseBody;
    }

    @Override
    public String toString() {
        return "NetResponse{code=" + responseCode + ", body=" + responseBody + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The code is written first, then the body, and createFromParcel reads them in the same
        // order, so the two must change together. writeString also takes a null body, which reads
        // back as null.
        dest.writeInt(responseCode);
        dest.writeString(responseBody);
    }

    public static final Creator<NetResponse> CREATOR = new Creator<NetResponse>() {
        @Override
        public NetResponse createFromParcel(Parcel source) {
            return new NetResponse(source.readInt(), source.readString());
        }

        @Override
        public NetResponse[] newArray(int size) {
            return new NetResponse[size];
        }
    };
}
