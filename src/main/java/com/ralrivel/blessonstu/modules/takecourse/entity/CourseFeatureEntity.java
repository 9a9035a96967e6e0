/*
 * Carries five course features, each stored as a value string paired with a label string, and
 * implements Parcelable so the object can be passed in a Bundle or Intent. writeToParcel writes
 * the ten strings in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. The two sequences must stay in step, because a Parcel has no field
 * names: a reordered or missing entry silently shifts every later value. Null strings survive the
 * round trip, since Parcel writes and restores null.
 */
package com.ralrivel.blessonstu.modules.takecourse.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseFeatureEntity implements Parcelable {

    private String centralizedAnswering;
    private String centralizedAnsweringLabel;
    private String famousTeacherLive;
    private String famousTeacherLiveLabel;
    private String practiceCorrecting;
    private String practiceCorrectingLabel;
    private String realTimeAnswering;
    private String realTimeAnsweringLabel;
    private String specialistCourse;
    private String specialistCourseLabel;

    /**
     * Used to build an instance directly; all fields start null.
     */
    public CourseFeatureEntity() {
    }

    /**
     * Reads in exactly the writeToParcel order, centralizedAnswering first and
     * specialistCourseLabel last. A new field needs its read added here at the same position as
     * its write.
     */
    protected CourseFeatureEntity(Parcel in) {
        centralizedAnswering = in.readString();
        centralizedAnsweringLabel = in.readString();
        famousTeacherLive = in.readString();
        famousTeacherLiveLabel = in.readString();
        practiceCorrecting = in.readString();
        practiceCorrectingLabel = in.readString();
        realTimeAnswering = in.readString();
        realTimeAnsweringLabel = in.readString();
        specialistCourse = in.readString();
        specialistCourseLabel = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(centralizedAnswering);
        dest.writeString(centralizedAnsweringLabel);
        dest.writeString(famousTeacherLive);
        dest.writeString(famousTeacherLiveLabel);
        dest.writeString(practiceCorrecting);
        dest.writeString(practiceCorrectingLabel);
        dest.writeString(realTimeAnswering);
        dest.writeString(realTimeAnsweringLabel);
        dest.writeString(specialistCourse);
        dest.writeString(specialistCourseLabel);
    }

    /**
     * Android looks this up by its exact name CREATOR when unmarshalling, so it must stay public
     * static final.
     */
    public static final Creator<CourseFeatureEntity> CREATOR = new Creator<CourseFeatureEntity>() {
        @Override
        public CourseFeatureEntity createFromParcel(Parcel in) {
            return new CourseFeatureEntity(in);
        }

        @Override
        public CourseFeatureEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size, used when a typed array of these
            // objects is read from a parcel.
            return new CourseFeatureEntity[size];
        }
    };

    public String getCentralizedAnswering() {
        return centralizedAnswering;
    }

    public void setCentralizedAnswering(String centralizedAnswering) {
        this.centralizedAnswering = centralizedAnswering;
    }

    public String getCentralizedAnsweringLabel() {
        return centralizedAnsweringLabel;
    }

    public void setCentralizedAnsweringLabel(String centralizedAnsweringLabel) {
        this.centralizedAnsweringLabel = centralizedAnsweringLabel;
    }

    public String getFamousTeacherLive() {
        return famousTeacherLive;
    }

    public void setFamousTeacherLive(String famousTeacherLive) {
        this.famousTeacherLive = famousTeacherLive;
    }

    public String getFamousTeacherLiveLabel() {
        return famousTeacherLiveLabel;
    }

    public void setFamousTeacherLiveLabel(String famousTeacherLiveLabel) {
        this.famousTeacherLiveLabel = famousTeacherLiveLabel;
    }

    public String getPracticeCorrecting() {
        return practiceCorrecting;
    }

    public void setPracticeCorrecting(String practiceCorrecting) {
        this.practiceCorrecting = practiceCorrecting;
    }

    public String getPracticeCorrectingLabel() {
        return practiceCorrectingLabel;
    }

    public void setPracticeCorrectingLabel(String practiceCorrectingLabel) {
        this.practiceCorrectingLabel = practiceCorrectingLabel;
    }

    public String getRealTimeAnswering() {
        return realTimeAnswering;
    }

    public void setRealTimeAnswering(String realTimeAnswering) {
        this.realTimeAnswering = realTimeAnswering;
    }

    public String getRealTimeAnsweringLabel() {
        return realTimeAnsweringLabel;
    }

    public void setRealTimeAnsweringLabel(String realTimeAnsweringLabel) {
        this.realTimeAnsweringLabel = realTimeAnsweringLabel;
    }

    public String getSpecialistCourse() {
        return specialistCourse;
    }

    public void setSpecialistCourse(String specialistCourse) {
        this.specialistCourse = specialistCourse;
    }

    public String getSpecialistCourseLabel() {
        return specialistCourseLabel;
    }

    public void setSpecialistCourseLabel(String specialistCourseLabel) {
        this.specialistCourseLabel = specialistCourseLabel;
    }

}
