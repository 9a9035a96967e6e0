/*
 * Holds one app's sending settings, which are filled in one of three ways: from the constructor
 * defaults, by readFromCursor from a stored row, or by CREATOR from a parcel. Apart from
 * readFromCursor, only active and flushCacheLimit have setters; the other settings are read
 * through getters. writeToParcel and CREATOR must keep the same field order.
 */
package com.meizu.statsapp.v3.lib.plugin.emitter;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * When and how an app's events are sent: the key its events are posted under, whether sending
 * is on, the flush triggers (start, charging, reconnect, a timer), how many stored events make a
 * batch, and how many bytes a day may go over mobile data (negative: no limit).
 */
public class EmitterConfig implements Parcelable {

    /**
     * readFromCursor does not read this field, so the key given at construction survives loading a
     * row.
     */
    private String pkgKey;
    private boolean active = true;
    private boolean flushOnStart = true;
    private boolean flushOnCharge = true;
    private boolean flushOnReconnect = true;
    /**
     * The default is 60000 ms, that is one minute between timed flushes.
     */
    private long flushDelayInterval = 60000L;
    /**
     * The default batch is 50 events, the same as InitConfig's uploadMaxLines default.
     * Emitter.updateConfig overwrites it with 1 for a realtime emitter, or with uploadMaxLines
     * otherwise.
     */
    private int flushCacheLimit = 50;
    /**
     * The default is 2097152 bytes, which is 2 × 1024 × 1024, or 2 MiB per day over mobile data.
     */
    private long flushMobileTrafficLimit = 2097152L;

    public EmitterConfig(String pkgKey) {
        this.pkgKey = pkgKey;
    }

    /** Fills the settings from a row of the emitter config table. */
    public void readFromCursor(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so the row
        // must contain all seven columns. Booleans are stored as integers, and any non-zero value
        // reads as true.
        active = cursor.getInt(cursor.getColumnIndexOrThrow("active")) != 0;
        flushOnStart = cursor.getInt(cursor.getColumnIndexOrThrow("flushOnStart")) != 0;
        flushOnCharge = cursor.getInt(cursor.getColumnIndexOrThrow("flushOnCharge")) != 0;
        flushOnReconnect = cursor.getInt(cursor.getColumnIndexOrThrow("flushOnReconnect")) != 0;
        flushDelayInterval = cursor.getLong(cursor.getColumnIndexOrThrow("flushDelayInterval"));
        flushCacheLimit = cursor.getInt(cursor.getColumnIndexOrThrow("flushCacheLimit"));
        flushMobileTrafficLimit = cursor.getLong(cursor.getColumnIndexOrThrow("flushMobileTrafficLimit"));
    }

    public String getPkgKey() {
        return pkgKey;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isFlushOnStart() {
        return flushOnStart;
    }

    public boolean isFlushOnCharge() {
        return flushOnCharge;
    }

    public boolean isFlushOnReconnect() {
        return flushOnReconnect;
    }

    public long getFlushDelayInterval() {
        return flushDelayInterval;
    }

    public int getFlushCacheLimit() {
        return flushCacheLimit;
    }

    public void setFlushCacheLimit(int flushCacheLimit) {
        this.flushCacheLimit = flushCacheLimit;
    }

    public long getFlushMobileTrafficLimit() {
        return flushMobileTrafficLimit;
    }

    @Override
    public String toString() {
        // Prints all eight fields for logging.
        return "EmitterConfig{pkgKey=" + pkgKey + ", active=" + active + ", flushOnStart=" + flushOnStart
                + ", flushOnCharge=" + flushOnCharge + ", flushOnReconnect=" + flushOnReconnect
                + ", flushDelayInterval=" + flushDelayInterval + ", flushCacheLimit=" + flushCacheLimit
                + ", flushMobileTrafficLimit=" + flushMobileTrafficLimit + "}";
    }

    @Override
    public int describeContents() {
        // The parcel carries no file descriptors, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel is read back in the order it was written. A new field must therefore be added
        // at the same position here and in createFromParcel, or every later field is read wrong.
        dest.writeString(pkgKey);
        dest.writeInt(active ? 1 : 0);
        dest.writeInt(flushOnStart ? 1 : 0);
        dest.writeInt(flushOnCharge ? 1 : 0);
        dest.writeInt(flushOnReconnect ? 1 : 0);
        dest.writeLong(flushDelayInterval);
        dest.writeInt(flushCacheLimit);
        dest.writeLong(flushMobileTrafficLimit);
    }

    public static final Creator<EmitterConfig> CREATOR = new Creator<EmitterConfig>() {
        @Override
        public EmitterConfig createFromParcel(Parcel source) {
            // pkgKey is read first because it was written first, and it goes through the
            // constructor.
            EmitterConfig config = new EmitterConfig(source.readString());
            config.active = source.readInt() != 0;
            config.flushOnStart = source.readInt() != 0;
            config.flushOnCharge = source.readInt() != 0;
            config.flushOnReconnect = source.readInt() != 0;
            config.flushDelayInterval = source.readLong();
            config.flushCacheLimit = source.readInt();
            config.flushMobileTrafficLimit = source.readLong();
            return config;
        }

        @Override
        public EmitterConfig[] newArray(int size) {
            return new EmitterConfig[size];
        }
    };
}
