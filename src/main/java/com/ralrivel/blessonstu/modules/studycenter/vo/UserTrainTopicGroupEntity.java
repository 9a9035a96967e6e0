/*
 * Groups a topic's activities under one type, carrying the type as both an int and a label string,
 * plus its activity list, publish state and unsubmitted count. Its Parcelable methods write and
 * read five fields in the same order: groupType, the label, the activities, published as a byte,
 * and unSubmitCount. Activities are rebuilt with UserTrainActivityEntity.CREATOR.
 */
package com.ralrivel.blessonstu.modules.studycenter.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserTrainTopicGroupEntity implements Parcelable {
    /**
     * groupType and groupTypeLabel are set independently; nothing here keeps the label in step
     * with the int.
     */
    private int groupType;
    private String groupTypeLabel;
    private List<UserTrainActivityEntity> mobileActivityVOList;
    private boolean published;
    private int unSubmitCount;

    public UserTrainTopicGroupEntity() {
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public String getGroupTypeLabel() {
        return groupTypeLabel;
    }

    public void setGroupTypeLabel(String groupTypeLabel) {
        this.groupTypeLabel = groupTypeLabel;
    }

    public List<UserTrainActivityEntity> getMobileActivityVOList() {
        return mobileActivityVOList;
    }

    public void setMobileActivityVOList(List<UserTrainActivityEntity> mobileActivityVOList) {
        this.mobileActivityVOList = mobileActivityVOList;
    }

    public boolean isPublished() {
        return published;
    }

    public void setPublished(boolean published) {
        this.published = published;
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
        dest.writeInt(this.groupType);
        dest.writeString(this.groupTypeLabel);
        // A null activity list is written as a null marker and comes back as null, not as an empty
        // list.
        dest.writeTypedList(this.mobileActivityVOList);
        dest.writeByte(this.published ? (byte) 1 : (byte) 0);
        dest.writeInt(this.unSubmitCount);
    }

    /**
     * Reads in writeToParcel's order; reordering either side alone shifts every later field.
     */
    protected UserTrainTopicGroupEntity(Parcel in) {
        this.groupType = in.readInt();
        this.groupTypeLabel = in.readString();
        this.mobileActivityVOList = in.createTypedArrayList(UserTrainActivityEntity.CREATOR);
        this.published = in.readByte() != 0;
        this.unSubmitCount = in.readInt();
    }

    /**
     * createFromParcel delegates to the protected constructor; newArray only allocates.
     */
    public static final Parcelable.Creator<UserTrainTopicGroupEntity> CREATOR = new Parcelable.Creator<UserTrainTopicGroupEntity>() {
        @Override
        public UserTrainTopicGroupEntity createFromParcel(Parcel source) {
            return new UserTrainTopicGroupEntity(source);
        }

        @Override
        public UserTrainTopicGroupEntity[] newArray(int size) {
            return new UserTrainTopicGroupEntity[size];
        }
    };
}
