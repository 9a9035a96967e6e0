/*
 * Carries one roll record, made of an action string, several ids and an optional time length, and
 * can be passed between Android components as a Parcelable. Every field is written and read back
 * in one fixed order, which must stay matched between writeToParcel and the Parcel constructor.
 */
package com.ralrivel.blessonstu.modules.studycenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RollDataBean implements Parcelable {

    private String action;

    private String teacherId;

    private String teacherLiveRollId;

    /**
     * A boxed Integer, so null can stand for "no value" where an int would default to 0.
     */
    private Integer timeLength;

    private String trainActivityId;

    private String parentRollId;


    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherLiveRollId() {
        return teacherLiveRollId;
    }

    public void setTeacherLiveRollId(String teacherLiveRollId) {
        this.teacherLiveRollId = teacherLiveRollId;
    }

    public Integer getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(Integer timeLength) {
        this.timeLength = timeLength;
    }

    public String getTrainActivityId() {
        return trainActivityId;
    }

    public void setTrainActivityId(String trainActivityId) {
        this.trainActivityId = trainActivityId;
    }

    public String getParentRollId() {
        return parentRollId;
    }

    public void setParentRollId(String parentRollId) {
        this.parentRollId = parentRollId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.action);
        parcel.writeString(this.teacherId);
        parcel.writeString(this.teacherLiveRollId);
        // writeValue is used instead of writeInt so that a null timeLength survives the trip;
        // writeInt would unbox it and throw.
        parcel.writeValue(this.timeLength);
        parcel.writeString(this.trainActivityId);
        parcel.writeString(this.parentRollId);
    }

    public RollDataBean() {
    }

    /**
     * Reads follow the write order; a mismatch would put one field's string into another.
     */
    protected RollDataBean(Parcel in) {
        this.action = in.readString();
        this.teacherId = in.readString();
        this.teacherLiveRollId = in.readString();
        // readValue returns Object, hence the cast; a null written by writeValue comes back as
        // null.
        this.timeLength = (Integer) in.readValue(Integer.class.getClassLoader());
        this.trainActivityId = in.readString();
        this.parentRollId = in.readString();
    }

    /**
     * Android uses this required static field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<RollDataBean> CREATOR = new Parcelable.Creator<RollDataBean>() {
        @Override
        public RollDataBean createFromParcel(Parcel source) {
            return new RollDataBean(source);
        }

        @Override
        public RollDataBean[] newArray(int size) {
            return new RollDataBean[size];
        }
    };
}
