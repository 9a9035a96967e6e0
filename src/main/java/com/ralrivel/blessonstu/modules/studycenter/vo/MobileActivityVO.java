/*
 * Holds one activity entry as a flat bean of ids, name, type, group number, start time and two
 * flags, and lets Android carry it between components by writing each field to a Parcel and
 * rebuilding it from one. The Parcel constructor, which CREATOR calls, must read the fields in
 * exactly the sequence writeToParcel writes them.
 */
package com.ralrivel.blessonstu.modules.studycenter.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 子模块活动
 */
public class MobileActivityVO  implements Parcelable {
    /**
     * Defaults to 0 when never set, and that 0 is what crosses the parcel.
     */
    private int groupType; //分组
    private String activityId;
    private String activityName;
    private String activityType; //活动类型
    private boolean finished;//是否完成
    private boolean published;//是否发布
    private String trainId;
    private String trainTopicId;
    private String  userTrainId;
    private String startTime;

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean isPublished() {
        return published;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public String getTrainId() {
        return trainId;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    public String getTrainTopicId() {
        return trainTopicId;
    }

    public void setTrainTopicId(String trainTopicId) {
        this.trainTopicId = trainTopicId;
    }

    public String getUserTrainId() {
        return userTrainId;
    }

    public void setUserTrainId(String userTrainId) {
        this.userTrainId = userTrainId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.groupType);
        dest.writeString(this.activityId);
        dest.writeString(this.activityName);
        dest.writeString(this.activityType);
        // Each boolean travels as one byte, 1 for true and 0 for false.
        dest.writeByte(this.finished ? (byte) 1 : (byte) 0);
        dest.writeByte(this.published ? (byte) 1 : (byte) 0);
        dest.writeString(this.trainId);
        dest.writeString(this.trainTopicId);
        dest.writeString(this.userTrainId);
        dest.writeString(this.startTime);
    }

    public MobileActivityVO() {
    }

    protected MobileActivityVO(Parcel in) {
        this.groupType = in.readInt();
        this.activityId = in.readString();
        this.activityName = in.readString();
        this.activityType = in.readString();
        // Any non-zero byte reads as true, so the written 1 maps back to true and 0 to false.
        this.finished = in.readByte() != 0;
        this.published = in.readByte() != 0;
        this.trainId = in.readString();
        this.trainTopicId = in.readString();
        this.userTrainId = in.readString();
        this.startTime = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR when unparcelling, so it must stay
     * public, static and named exactly so; newArray only allocates an empty array of the requested
     * size.
     */
    public static final Creator<MobileActivityVO> CREATOR = new Creator<MobileActivityVO>() {
        @Override
        public MobileActivityVO createFromParcel(Parcel source) {
            return new MobileActivityVO(source);
        }

        @Override
        public MobileActivityVO[] newArray(int size) {
            return new MobileActivityVO[size];
        }
    };
}
