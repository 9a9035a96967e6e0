/*
 * Holds one trial course as plain data: ids and names, a person count, its teachers, a single
 * topic summary and that topic's activities. The nested MobileTrainTopicSimpleVO carries the
 * topic's start and end labels and its get flag. There is no logic, and every list or nested
 * object stays null when the data leaves it out, so callers check before reading them.
 */
package com.ralrivel.blessonstu.modules.takecourse.entity;

import java.util.List;

/**
 * 体验课: one trial course of the sign-up centre, with its teachers, its topic (time span and
 * whether the user has taken it) and the topic's activities.
 */
public class TrailCourseEntity {

    private String trainId;
    private String trainName;
    private String specialtyName;
    /**
     * An int count that reads 0 both when sent as 0 and when absent.
     */
    private int personCount;
    private List<ProductTeacher> teacherList;
    /**
     * A single object rather than a list, so a course carries exactly one topic summary or null.
     */
    private MobileTrainTopicSimpleVO mobileTrainTopicSimpleVO;
    /**
     * Each TrailCourseTrainActivityEntity here also carries its own trainTopicId, so an activity
     * can be matched back to a topic without this parent.
     */
    private List<TrailCourseTrainActivityEntity> mobileTrainActivitySimpleVOList;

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

    public String getSpecialtyName() {
        return specialtyName;
    }

    public void setSpecialtyName(String specialtyName) {
        this.specialtyName = specialtyName;
    }

    public int getPersonCount() {
        return personCount;
    }

    public void setPersonCount(int personCount) {
        this.personCount = personCount;
    }

    public List<ProductTeacher> getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(List<ProductTeacher> teacherList) {
        this.teacherList = teacherList;
    }

    public MobileTrainTopicSimpleVO getMobileTrainTopicSimpleVO() {
        return mobileTrainTopicSimpleVO;
    }

    public void setMobileTrainTopicSimpleVO(MobileTrainTopicSimpleVO mobileTrainTopicSimpleVO) {
        this.mobileTrainTopicSimpleVO = mobileTrainTopicSimpleVO;
    }

    public List<TrailCourseTrainActivityEntity> getMobileTrainActivitySimpleVOList() {
        return mobileTrainActivitySimpleVOList;
    }

    public void setMobileTrainActivitySimpleVOList(List<TrailCourseTrainActivityEntity> mobileTrainActivitySimpleVOList) {
        this.mobileTrainActivitySimpleVOList = mobileTrainActivitySimpleVOList;
    }

    /**
     * 体验课专题: the span shown on the list and whether this user already took the course.
     */
    public static class MobileTrainTopicSimpleVO {
        /**
         * Exposed through isGet and setGet. It is false both when the user has not taken the
         * course and when the flag is missing.
         */
        private boolean get;
        /**
         * The start and end times are kept as ready-made label strings, not parsed times, so
         * nothing here orders or compares them.
         */
        private String startTimeLabel;
        private String endTimeLabel;

        public boolean isGet() {
            return get;
        }

        public void setGet(boolean get) {
            this.get = get;
        }

        public String getStartTimeLabel() {
            return startTimeLabel;
        }

        public void setStartTimeLabel(String startTimeLabel) {
            this.startTimeLabel = startTimeLabel;
        }

        public String getEndTimeLabel() {
            return endTimeLabel;
        }

        public void setEndTimeLabel(String endTimeLabel) {
            this.endTimeLabel = endTimeLabel;
        }
    }
}
