/*
 * Stand-in for uCrop (com.yalantis.ucrop), which isn't served on Maven Central: one aspect ratio
 * choice (a title and its x:y), passed in intents.
 */
package com.yalantis.ucrop.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AspectRatio implements Parcelable {
    private final String mTitle;
    private final float mAspectRatioX;
    private final float mAspectRatioY;

    public AspectRatio(String title, float aspectRatioX, float aspectRatioY) {
        mTitle = title;
        mAspectRatioX = aspectRatioX;
        mAspectRatioY = aspectRatioY;
    }

    public String getAspectRatioTitle() {
        return mTitle;
    }

    public float getAspectRatioX() {
        return mAspectRatioX;
    }

    public float getAspectRatioY() {
        return mAspectRatioY;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTitle);
        dest.writeFloat(mAspectRatioX);
        dest.writeFloat(mAspectRatioY);
    }

    public static final Creator<AspectRatio> CREATOR = new Creator<AspectRatio>() {
        @Override
        public AspectRatio createFromParcel(Parcel in) {
            return new AspectRatio(in.readString(), in.readFloat(), in.readFloat());
        }

        @Override
        public AspectRatio[] newArray(int size) {
            return new AspectRatio[size];
        }
    };
}
