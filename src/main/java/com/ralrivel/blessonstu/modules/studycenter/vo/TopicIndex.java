/*
 * Carries one topic-index mark between screens as a Parcelable, and the SerializedName keys give
 * the JSON the same names as the fields. A TopicIndex is rebuilt from a parcel only through
 * CREATOR, which calls the parcel constructor.
 */
package com.ralrivel.blessonstu.modules.studycenter.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One mark of a train's topic index: the 1-based topic number it points at and its label. Parcel
 * order: index, name.
 */
public class TopicIndex implements Parcelable {

    /**
     * SerializedName fixes the JSON key, so renaming the Java field would not change the key that
     * is read or written.
     */
    @SerializedName("index")
    private int index;
    @SerializedName("name")
    private String name;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TopicIndex() {
    }

    /**
     * Must read the same types in the same order that writeToParcel writes them, or name would be
     * read from the int's bytes.
     */
    protected TopicIndex(Parcel in) {
        this.index = in.readInt();
        this.name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.index);
        dest.writeString(this.name);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild objects and arrays from a parcel.
     */
    public static final Creator<TopicIndex> CREATOR = new Creator<TopicIndex>() {
        @Override
        public TopicIndex createFromParcel(Parcel source) {
            return new TopicIndex(source);
        }

        @Override
        public TopicIndex[] newArray(int size) {
            return new TopicIndex[size];
        }
    };
}
