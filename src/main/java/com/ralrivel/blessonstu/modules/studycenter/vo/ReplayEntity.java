/*
 * Parcelable record of one replay video: connection data (host, nickname, token, video number), a
 * display name and a checked flag. The flag is mutable, set through setChecked and read through
 * isChecked, and it goes with the object when it is parceled. writeToParcel and the Parcel
 * constructor handle the six fields in the same order.
 */
package com.ralrivel.blessonstu.modules.studycenter.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 精品课视频
 */

public class ReplayEntity implements Parcelable {

    private String host;
    private String nickName;
    private String token;
    private String videoNumber;
    private String videoName;
    /**
     * Defaults to false and changes only through setChecked or unparceling.
     */
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getVideoNumber() {
        return videoNumber;
    }

    public void setVideoNumber(String videoNumber) {
        this.videoNumber = videoNumber;
    }

    public ReplayEntity() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side alone shifts
     * every later field.
     */
    protected ReplayEntity(Parcel in) {
        host = in.readString();
        nickName = in.readString();
        token = in.readString();
        videoNumber = in.readString();
        videoName = in.readString();
        // The flag travels as one byte, and any non-zero byte reads back as true.
        checked = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this factory so Android can rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<ReplayEntity> CREATOR = new Creator<ReplayEntity>() {
        @Override
        public ReplayEntity createFromParcel(Parcel in) {
            return new ReplayEntity(in);
        }

        @Override
        public ReplayEntity[] newArray(int size) {
            return new ReplayEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(host);
        dest.writeString(nickName);
        dest.writeString(token);
        dest.writeString(videoNumber);
        dest.writeString(videoName);
        // true is written as 1 and false as 0, matching the non-zero test in the constructor.
        dest.writeByte((byte) (checked ? 1 : 0));
    }

}
