/*
 * Describes one training activity for the mobile client: its id, name, type, group, start time,
 * owning train and topic, and flags for preview, finished, published, repeated and submitted. Gson
 * @SerializedName annotations bind each field to its JSON key. The class implements Android's
 * Parcelable so instances can be passed between components. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, and CREATOR is the entry point
 * Android uses to rebuild instances through that constructor.
 */
package com.ralrivel.blessonstu.modules.studycenter.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TrainMobileActivityVO implements Parcelable {

    @SerializedName("activityId")
    private String activityId;
    @SerializedName("activityName")
    private String activityName;
    @SerializedName("activityType")
    private int activityType;
    @SerializedName("canPreview")
    private boolean canPreview;
    @SerializedName("finished")
    private boolean finished;
    @SerializedName("groupName")
    private String groupName;
    @SerializedName("groupType")
    private int groupType;
    @SerializedName("published")
    private boolean published;
    @SerializedName("repeated")
    private boolean repeated;
    /**
     * Kept as the raw string from the response; no date parsing happens here.
     */
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("submited")
    private boolean submited;
    @SerializedName("trainId")
    private String trainId;
    @SerializedName("trainName")
    private String trainName;
    @SerializedName("trainTopicId")
    private String trainTopicId;
    @SerializedName("userTrainId")
    private String userTrainId;

    /**
     * Declaring the Parcel constructor removes Java's implicit default one, so this explicit
     * no-arg constructor is what direct creation and reflective JSON parsing rely on.
     */
    public TrainMobileActivityVO() {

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

    public boolean isSubmited() {
        return submited;
    }

    public void setSubmited(boolean submited) {
        this.submited = submited;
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

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTrainId() {
        return trainId;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    public String getTrainName() {
        return trainName;
    }

    public void setTrainName(String trainName) {
        this.trainName = trainName;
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

    protected TrainMobileActivityVO(Parcel in) {
        // Rebuilds the fields in exactly the order writeToParcel wrote them; adding or moving a
        // field on one side without the other shifts every later read. Booleans come back from
        // single bytes, with any non-zero byte meaning true.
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
        trainName = in.readString();
        trainTopicId = in.readString();
        userTrainId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fifteen values in the fixed order the Parcel constructor reads them, each boolean
        // as one byte, 1 for true and 0 for false.
        dest.writeString(activityId);
        dest.writeString(activityName);
        dest.writeInt(activityType);
        dest.writeByte((byte) (canPreview ? 1 : 0));
        dest.writeByte((byte) (finished ? 1 : 0));
        dest.writeString(groupName);
        dest.writeInt(groupType);
        dest.writeByte((byte) (published ? 1 : 0));
        dest.writeByte((byte) (repeated ? 1 : 0));
        dest.writeString(startTime);
        dest.writeByte((byte) (submited ? 1 : 0));
        dest.writeString(trainId);
        dest.writeString(trainName);
        dest.writeString(trainTopicId);
        dest.writeString(userTrainId);
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Android requires this static field for Parcelable types. createFromParcel delegates to the
     * Parcel constructor, and newArray allocates a typed array of null entries.
     */
    public static final Creator<TrainMobileActivityVO> CREATOR = new Creator<TrainMobileActivityVO>() {
        @Override
        public TrainMobileActivityVO createFromParcel(Parcel in) {
            return new TrainMobileActivityVO(in);
        }

        @Override
        public TrainMobileActivityVO[] newArray(int size) {
            return new TrainMobileActivityVO[size];
        }
    };
}
