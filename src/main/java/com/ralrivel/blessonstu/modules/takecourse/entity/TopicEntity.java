/*
 * Holds one training topic: its ids and names, an ordering number, a list of activity types, one
 * live activity and several counters. Fields are plain values with getters and setters that store
 * input unchecked, so object fields stay null and counters 0 until set.
 */
package com.ralrivel.blessonstu.modules.takecourse.entity;

import java.util.List;

public class TopicEntity {
    /**
     * The getter hands back this list itself, so changes by a caller show in this topic; it is
     * null, not empty, until set.
     */
    private List<ActivityTypeEntity> activityTypeVOList;
    /**
     * A single live activity, not a list; null when none has been set.
     */
    private LiveActivityEntity liveActivity;
    /**
     * Only stored here; nothing in this class sorts topics by it.
     */
    private int sequence;
    private int studentCount;
    private int submitExamCount;
    private int submitHomeworkCount;
    /**
     * Stored as its own value, not computed from submitExamCount and submitHomeworkCount, so
     * whoever sets one count must also set the total for them to agree.
     */
    private int submitTotalCount;
    private String trainId;
    private String trainName;
    private String trainTopicId;
    private String trainTopicName;

    public List<ActivityTypeEntity> getActivityTypeVOList() { return activityTypeVOList; }

    public void setActivityTypeVOList(List<ActivityTypeEntity> activityTypeVOList) {
        this.activityTypeVOList = activityTypeVOList;
    }

    public LiveActivityEntity getLiveActivity() {
        return liveActivity;
    }

    public void setLiveActivity(LiveActivityEntity liveActivity) {
        this.liveActivity = liveActivity;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(int studentCount) {
        this.studentCount = studentCount;
    }

    public int getSubmitExamCount() {
        return submitExamCount;
    }

    public void setSubmitExamCount(int submitExamCount) {
        this.submitExamCount = submitExamCount;
    }

    public int getSubmitHomeworkCount() {
        return submitHomeworkCount;
    }

    public void setSubmitHomeworkCount(int submitHomeworkCount) {
        this.submitHomeworkCount = submitHomeworkCount;
    }

    public int getSubmitTotalCount() {
        return submitTotalCount;
    }

    public void setSubmitTotalCount(int submitTotalCount) {
        this.submitTotalCount = submitTotalCount;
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

    public String getTrainTopicName() {
        return trainTopicName;
    }

    public void setTrainTopicName(String trainTopicName) {
        this.trainTopicName = trainTopicName;
    }
}
