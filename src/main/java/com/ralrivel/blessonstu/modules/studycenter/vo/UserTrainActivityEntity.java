/*
 * A Parcelable model of one activity in a user's training. It carries an id, name, type, group
 * name and type, start time and train id, the flags canPreview, finished, published, repeated and
 * submited, and a showLiveDesc flag. Unlike TrainMobileActivityVO it has no train name, topic or
 * user-train ids and no Gson annotations. The public Parcel constructor and writeToParcel share
 * one field order, ending with showLiveDesc, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.ralrivel.blessonstu.modules.studycenter.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class UserTrainActivityEntity implements Parcelable{

    private String activityId;
    private String activityName;
    private int activityType;
    private boolean canPreview;
    private boolean finished;
    private String groupName;
    private int groupType;
    private boolean published;
    private boolean repeated;
    private String startTime;
    private boolean submited;
    private String trainId;
    /**
     * Serialized last in both writeToParcel and the Parcel constructor; any field added later must
     * take the same position on both sides.
     */
    private boolean showLiveDesc;

    public boolean isShowLiveDesc() {
        return showLiveDesc;
    }

    public void setShowLiveDesc(boolean showLiveDesc) {
        this.showLiveDesc = showLiveDesc;
    }

    /**
     * Empty constructor for direct creation; fields start at null, 0 or false.
     */
    public UserTrainActivityEntity() {

    }


    public UserTrainActivityEntity(Parcel in) {
        // Reads thirteen values in the order writeToParcel wrote them, decoding booleans from
        // bytes where any non-zero value is true. The two methods must change together, or every
        // later field is misread.
        activityId = in.readString();
        activityName = in.readString();
        activityType = in.readInt();
        canPreview = in.readByte() != 0;
        finished = in.readByte() != 0;
        groupName = in.readString();
        groupType = in.readInt();
        published = in.readByte() != 0;
        repeated = in.readByte() != 0;
        startTime = in.readString();
        submited = in.readByte() != 0;
        trainId = in.readString();
        showLiveDesc = in.readByte() != 0;
    }

    /**
     * Entry point Android uses to recreate instances from a parcel. createFromParcel calls the
     * Parcel constructor, and newArray returns an array of nulls.
     */
    public static final Creator<UserTrainActivityEntity> CREATOR = new Creator<UserTrainActivityEntity>() {
        @Override
        public UserTrainActivityEntity createFromParcel(Parcel in) {
            return new UserTrainActivityEntity(in);
        }

        @Override
        public UserTrainActivityEntity[] newArray(int size) {
            return new UserTrainActivityEntity[size];
        }
    };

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

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public boolean isCanPreview() {
        return canPreview;
    }

    public void setCanPreview(boolean canPreview) {
        this.canPreview = canPreview;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public boolean isPublished() {
        return published;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public boolean isRepeated() {
        return repeated;
    }

    public void setRepeated(boolean repeated) {
        this.repeated = repeated;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public boolean isSubmited() {
        return submited;
    }

    public void setSubmited(boolean submited) {
        this.submited = submited;
    }

    public String getTrainId() {
        return trainId;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    public static Creator<UserTrainActivityEntity> getCREATOR() {
        // Static accessor returning the same CREATOR instance as the public field.
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // Zero, since no file descriptors or other special objects are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the thirteen values in the constructor's read order, each boolean as a byte of 1
        // or 0.
        dest.writeString(this.activityId);
        dest.writeString(this.activityName);
        dest.writeInt(this.activityType);
        dest.writeByte(this.canPreview ? (byte) 1 : (byte) 0);
        dest.writeByte(this.finished ? (byte) 1 : (byte) 0);
        dest.writeString(this.groupName);
        dest.writeInt(this.groupType);
        dest.writeByte(this.published ? (byte) 1 : (byte) 0);
        dest.writeByte(this.repeated ? (byte) 1 : (byte) 0);
        dest.writeString(this.startTime);
        dest.writeByte(this.submited ? (byte) 1 : (byte) 0);
        dest.writeString(this.trainId);
        dest.writeByte(this.showLiveDesc ? (byte) 1 : (byte) 0);
    }
}
