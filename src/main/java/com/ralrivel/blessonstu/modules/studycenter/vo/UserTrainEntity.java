/*
 * Summarises one training for a list entry: image path, names, overall and current-topic start and
 * end times as strings, publish state, specialty, an isShow int, lecturers, and the current topic
 * itself. It is Parcelable, so writeToParcel and the protected Parcel constructor must walk the
 * fields in the same order. The current topic is nested as a UserTrainTopicEntity, which in turn
 * carries its groups and their activities, so parcelling one training writes that whole tree.
 */
package com.ralrivel.blessonstu.modules.studycenter.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrivel.blessonstu.modules.studycenter.vo.UserTrainVO.UserTopic.LecturerTeacher;

import java.util.List;

public class UserTrainEntity implements Parcelable{
    private String absImagePath;
    /**
     * Separate from currentTopicStartTime and currentTopicEndTime, which are plain fields here and
     * are not derived from this object; it may be null.
     */
    private UserTrainTopicEntity currentTopic;
    private String currentTopicStartTime;
    private String currentTopicEndTime;
    private String endTime;
    private String startTime;
    private String trainId;
    private String trainName;
    private boolean published;
    private String specialtyName;
    private int isShow;
    /**
     * The element type is the nested LecturerTeacher from UserTrainVO.UserTopic, not the
     * UserTrainTeacherInfoEntity used by the detail entity, so both ends of the parcel rely on
     * LecturerTeacher.CREATOR.
     */
    private List<LecturerTeacher> lecturerTeachers;

    public String getAbsImagePath() {
        return absImagePath;
    }

    public void setAbsImagePath(String absImagePath) {
        this.absImagePath = absImagePath;
    }

    public UserTrainTopicEntity getCurrentTopic() {
        return currentTopic;
    }

    public void setCurrentTopic(UserTrainTopicEntity currentTopic) {
        this.currentTopic = currentTopic;
    }

    public String getCurrentTopicStartTime() {
        return currentTopicStartTime;
    }

    public void setCurrentTopicStartTime(String currentTopicStartTime) {
        this.currentTopicStartTime = currentTopicStartTime;
    }

    public String getCurrentTopicEndTime() {
        return currentTopicEndTime;
    }

    public void setCurrentTopicEndTime(String currentTopicEndTime) {
        this.currentTopicEndTime = currentTopicEndTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public boolean isPublished() {
        return published;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public String getSpecialtyName() {
        return specialtyName;
    }

    public void setSpecialtyName(String specialtyName) {
        this.specialtyName = specialtyName;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public List<LecturerTeacher> getLecturerTeachers() {
        return lecturerTeachers;
    }

    public void setLecturerTeachers(List<LecturerTeacher> lecturerTeachers) {
        this.lecturerTeachers = lecturerTeachers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.absImagePath);
        // writeParcelable records the object's class name before its fields, or a null marker.
        // That is why reading it back needs a ClassLoader that can find UserTrainTopicEntity.
        dest.writeParcelable(this.currentTopic, flags);
        dest.writeString(this.currentTopicStartTime);
        dest.writeString(this.currentTopicEndTime);
        dest.writeString(this.endTime);
        dest.writeString(this.startTime);
        dest.writeString(this.trainId);
        dest.writeString(this.trainName);
        // Stored as byte 1 or 0; any non-zero byte reads back as true.
        dest.writeByte((byte) (this.published ? 1 : 0));
        dest.writeString(this.specialtyName);

        dest.writeInt(this.isShow);
        // This is the last field written, so it must stay last in the constructor as well; a null
        // list round-trips as null.
        dest.writeTypedList(this.lecturerTeachers);
    }

    public UserTrainEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, and is reached through
     * CREATOR.
     */
    protected UserTrainEntity(Parcel in) {
        this.absImagePath = in.readString();
        this.currentTopic = in.readParcelable(UserTrainTopicEntity.class.getClassLoader());
        this.currentTopicStartTime = in.readString();
        this.currentTopicEndTime = in.readString();
        this.endTime = in.readString();
        this.startTime = in.readString();
        this.trainId = in.readString();
        this.trainName = in.readString();
        this.published = in.readByte() != 0;
        this.specialtyName = in.readString();
        this.isShow = in.readInt();
        this.lecturerTeachers = in.createTypedArrayList(LecturerTeacher.CREATOR);
    }

    /**
     * createFromParcel calls the protected constructor; newArray only allocates an array of the
     * requested size with null slots.
     */
    public static final Parcelable.Creator<UserTrainEntity> CREATOR = new Parcelable.Creator<UserTrainEntity>() {
        @Override
        public UserTrainEntity createFromParcel(Parcel source) {
            return new UserTrainEntity(source);
        }

        @Override
        public UserTrainEntity[] newArray(int size) {
            return new UserTrainEntity[size];
        }
    };
}
