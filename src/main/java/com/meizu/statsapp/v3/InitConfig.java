package com.meizu.statsapp.v3;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The app's settings for its SDK instance, handed to the multi-process service with the bind
 * intent: debug logging, whether stored events are encrypted, and how many events make a batch.
 */
public class InitConfig implements Parcelable {

    public boolean debug = false;
    public boolean encrypt = true;
    public int uploadMaxLines = 50;

    public InitConfig() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(debug ? 1 : 0);
        dest.writeInt(encrypt ? 1 : 0);
        dest.writeInt(uploadMaxLines);
    }

    public static final Creator<InitConfig> CREATOR = new Creator<InitConfig>() {
        @Override
        public InitConfig createFromParcel(Parcel source) {
            InitConfig config = new InitConfig();
            config.debug = source.readInt() != 0;
            config.encrypt = source.readInt() != 0;
            config.uploadMaxLines = source.readInt();
            return config;
        }

        @Override
        public InitConfig[] newArray(int size) {
            return new InitConfig[size];
        }
    };
}
