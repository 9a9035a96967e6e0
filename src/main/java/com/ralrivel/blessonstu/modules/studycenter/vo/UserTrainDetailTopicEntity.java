/*
 * Describes one topic of a training: its flat list of activities, its finished, total and
 * unsubmitted counts, its publish state, its start and end times kept as strings, and a report
 * flag and link. Besides plain accessors it implements Android's Parcelable so a topic can travel
 * in an Intent or Bundle. writeToParcel writes the fields in a fixed sequence, and the Parcel
 * constructor, called through CREATOR, reads them back in that same sequence.
 */
package com.ralrivel.blessonstu.modules.studycenter.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrivel.blessonstu.dict.BooleanEnum;

import java.util.List;

public class UserTrainDetailTopicEntity implements Parcelable{
    private List<UserTrainActivityEntity> activityList;
    private int finishedCount;
    private boolean published;
    private int totalCount;
    private String trainTopicEndTime;
    private String trainTopicId;
    private String trainTopicName;
    private String trainTopicStartTime;
    private int unSubmitCount;
    /**
     * Starts at the int value of BooleanEnum.False, so a topic whose flag is never set carries the
     * same value as one explicitly set to false.
     */
    private int reportFlag = BooleanEnum.False.getValue();
    private String reportUri;

    public List<UserTrainActivityEntity> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<UserTrainActivityEntity> activityList) {
        this.activityList = activityList;
    }

    public int getFinishedCount() {
        return finishedCount;
    }

    public void setFinishedCount(int finishedCount) {
        this.finishedCount = finishedCount;
    }

    public boolean isPublished() {
        return published;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getTrainTopicEndTime() {
        return trainTopicEndTime;
    }

    public void setTrainTopicEndTime(String trainTopicEndTime) {
        this.trainTopicEndTime = trainTopicEndTime;
    }

    public String getTrainTopicId() {
        return trainTopicId;
    }

    public void setTrainTopicId(String trainTopicId) {
        this.trainTopicId = trainTopicId;
    }

    public String getTrainTopicName() {
        return trainTopicName;
    }

    public void setTrainTopicName(String trainTopicName) {
        this.trainTopicName = trainTopicName;
    }

    public String getTrainTopicStartTime() {
        return trainTopicStartTime;
    }

    public void setTrainTopicStartTime(String trainTopicStartTime) {
        this.trainTopicStartTime = trainTopicStartTime;
    }

    public int getUnSubmitCount() {
        return unSubmitCount;
    }

    public void setUnSubmitCount(int unSubmitCount) {
        this.unSubmitCount = unSubmitCount;
    }

    public int getReportFlag() {
        return reportFlag;
    }

    public void setReportFlag(int reportFlag) {
        this.reportFlag = reportFlag;
    }

    public String getReportUri() {
        return reportUri;
    }

    public void setReportUri(String reportUri) {
        this.reportUri = reportUri;
    }

    /**
     * Returns the same static CREATOR instance, for callers that reach it through a getter.
     */
    public static Parcelable.Creator<UserTrainDetailTopicEntity> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is a contract with the Parcel constructor: adding, removing or
        // reordering a field on one side without the other shifts every later read onto the wrong
        // bytes. A null activityList is written as a null marker and comes back as null.
        dest.writeTypedList(this.activityList);
        dest.writeInt(this.finishedCount);
        // Published is packed as byte 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.published ? (byte) 1 : (byte) 0);
        dest.writeInt(this.totalCount);
        dest.writeString(this.trainTopicEndTime);
        dest.writeString(this.trainTopicId);
        dest.writeString(this.trainTopicName);
        dest.writeString(this.trainTopicStartTime);
        dest.writeInt(this.unSubmitCount);
        dest.writeInt(this.reportFlag);
        dest.writeString(this.reportUri);
    }

    public UserTrainDetailTopicEntity() {
    }

    public UserTrainDetailTopicEntity(Parcel in) {
        // Each activity is rebuilt with UserTrainActivityEntity.CREATOR, so that class must stay
        // Parcelable and write itself in the order its own CREATOR reads.
        this.activityList = in.createTypedArrayList(UserTrainActivityEntity.CREATOR);
        this.finishedCount = in.readInt();
        this.published = in.readByte() != 0;
        this.totalCount = in.readInt();
        this.trainTopicEndTime = in.readString();
        this.trainTopicId = in.readString();
        this.trainTopicName = in.readString();
        this.trainTopicStartTime = in.readString();
        this.unSubmitCount = in.readInt();
        this.reportFlag = in.readInt();
        this.reportUri = in.readString();

    }

    /**
     * Lets Parcel and Android components rebuild topics: createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<UserTrainDetailTopicEntity> CREATOR = new Parcelable.Creator<UserTrainDetailTopicEntity>() {
        @Override
        public UserTrainDetailTopicEntity createFromParcel(Parcel source) {
            return new UserTrainDetailTopicEntity(source);
        }

        @Override
        public UserTrainDetailTopicEntity[] newArray(int size) {
            return new UserTrainDetailTopicEntity[size];
        }
    };
}
