/*
 * Holds one live activity's data: the thirteen fields of ActivityTypeEntity plus endTime,
 * sequence, invalidCount and tutorCount. It is a plain bean with a getter and setter per field and
 * no computation, so any relation between startTime and endTime, or among the counters, is neither
 * derived nor enforced here. It does not extend ActivityTypeEntity, so the shared fields must be
 * kept in step by hand if either class changes.
 */
package com.ralrivel.blessonstu.modules.takecourse.entity;

public class LiveActivityEntity {

    /**
     * Exposed as isCanPreview, the boolean accessor form.
     */
    private boolean canPreview;
    private String activityName;
    private String activityTypeLabel;
    private int completedCount;
    /**
     * Numeric type code; activityTypeLabel is set separately and never derived from it.
     */
    private int activityType;
    private String trainTopicId;
    private String activityId;
    private String trainId;
    private int submitCount;
    private int totalCount;
    private int unsubmitCount;
    /**
     * Start and end times are kept as raw strings; no format is parsed or checked.
     */
    private String startTime;
    private String weekLabel;
    private String endTime;
    /**
     * Stored as given; nothing here sorts by it or checks it for uniqueness.
     */
    private int sequence;
    /**
     * Like the other counters, 0 until set and never checked for negatives or against totalCount.
     */
    private int invalidCount;
    /**
     * Independent of the submit counters; nothing here adds it into totalCount.
     */
    private int tutorCount;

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

    public String getActivityTypeLabel() {
        return activityTypeLabel;
    }

    public void setActivityTypeLabel(String activityTypeLabel) {
        this.activityTypeLabel = activityTypeLabel;
    }

    public int getCompletedCount() {
        return completedCount;
    }

    public void setCompletedCount(int completedCount) {
        this.completedCount = completedCount;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getSubmitCount() {
        return submitCount;
    }

    public void setSubmitCount(int submitCount) {
        this.submitCount = submitCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getTrainId() {
        return trainId;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    public String getTrainTopicId() {
        return trainTopicId;
    }

    public void setTrainTopicId(String trainTopicId) {
        this.trainTopicId = trainTopicId;
    }

    public int getUnsubmitCount() {
        return unsubmitCount;
    }

    public void setUnsubmitCount(int unsubmitCount) {
        this.unsubmitCount = unsubmitCount;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public boolean isCanPreview() {
        return canPreview;
    }

    public void setCanPreview(boolean canPreview) {
        this.canPreview = canPreview;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getInvalidCount() {
        return invalidCount;
    }

    public void setInvalidCount(int invalidCount) {
        this.invalidCount = invalidCount;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getTutorCount() {
        return tutorCount;
    }

    public void setTutorCount(int tutorCount) {
        this.tutorCount = tutorCount;
    }

    public String getWeekLabel() {
        return weekLabel;
    }

    public void setWeekLabel(String weekLabel) {
        this.weekLabel = weekLabel;
    }
}
