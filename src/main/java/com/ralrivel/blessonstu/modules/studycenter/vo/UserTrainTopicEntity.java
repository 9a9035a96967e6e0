/*
 * Holds one topic of a training as shown in the training summary, with its activities grouped
 * rather than listed flat. It also carries counts of finished, total and unsubmitted items, its
 * publish state, a hasActivity flag, and start and end times as strings. It implements Parcelable:
 * writeToParcel writes ten fields in a fixed order, and the protected Parcel constructor, reached
 * through CREATOR, reads them back in that order, rebuilding each group with
 * UserTrainTopicGroupEntity.CREATOR.
 */
package com.ralrivel.blessonstu.modules.studycenter.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserTrainTopicEntity implements Parcelable {
    /**
     * Kept as its own value; no code here derives it from whether mobileActivityGroupVOList is
     * empty.
     */
    private boolean hasActivity;
    /**
     * finishedCount, totalCount and unSubmitCount are stored as given; nothing in this class ties
     * them to each other or to the group list.
     */
    private int finishedCount;
    private List<UserTrainTopicGroupEntity> mobileActivityGroupVOList;
    private boolean published;
    private int totalCount;
    private String trainTopicEndTime;
    private String trainTopicId;
    private String trainTopicName;
    private String trainTopicStartTime;
    private int unSubmitCount;

    public UserTrainTopicEntity() {
    }

    public boolean isHasActivity() {
        return hasActivity;
    }

    public void setHasActivity(boolean hasActivity) {
        this.hasActivity = hasActivity;
    }

    public int getFinishedCount() {
        return finishedCount;
    }

    public void setFinishedCount(int finishedCount) {
        this.finishedCount = finishedCount;
    }

    public List<UserTrainTopicGroupEntity> getMobileActivityGroupVOList() {
        return mobileActivityGroupVOList;
    }

    public void setMobileActivityGroupVOList(List<UserTrainTopicGroupEntity> mobileActivityGroupVOList) {
        this.mobileActivityGroupVOList = mobileActivityGroupVOList;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both booleans go out as byte 1 or 0 and are restored by comparing against 0, so the
        // reader must consume exactly one byte at each of those two positions.
        dest.writeByte(this.hasActivity ? (byte) 1 : (byte) 0);
        dest.writeInt(this.finishedCount);
        // Each group writes its own activity list in turn; a null group list is written as a null
        // marker and read back as null.
        dest.writeTypedList(this.mobileActivityGroupVOList);
        dest.writeByte(this.published ? (byte) 1 : (byte) 0);
        dest.writeInt(this.totalCount);
        dest.writeString(this.trainTopicEndTime);
        dest.writeString(this.trainTopicId);
        dest.writeString(this.trainTopicName);
        dest.writeString(this.trainTopicStartTime);
        dest.writeInt(this.unSubmitCount);
    }

    /**
     * Must mirror writeToParcel step for step: a missing or extra read here misaligns all the
     * fields after it.
     */
    protected UserTrainTopicEntity(Parcel in) {
        this.hasActivity = in.readByte() != 0;
        this.finishedCount = in.readInt();
        this.mobileActivityGroupVOList = in.createTypedArrayList(UserTrainTopicGroupEntity.CREATOR);
        this.published = in.readByte() != 0;
        this.totalCount = in.readInt();
        this.trainTopicEndTime = in.readString();
        this.trainTopicId = in.readString();
        this.trainTopicName = in.readString();
        this.trainTopicStartTime = in.readString();
        this.unSubmitCount = in.readInt();
    }

    /**
     * Found by readParcelable when a UserTrainEntity is unparcelled; createFromParcel delegates to
     * the protected constructor, and newArray only allocates.
     */
    public static final Parcelable.Creator<UserTrainTopicEntity> CREATOR = new Parcelable.Creator<UserTrainTopicEntity>() {
        @Override
        public UserTrainTopicEntity createFromParcel(Parcel source) {
            return new UserTrainTopicEntity(source);
        }

        @Override
        public UserTrainTopicEntity[] newArray(int size) {
            return new UserTrainTopicEntity[size];
        }
    };
}
