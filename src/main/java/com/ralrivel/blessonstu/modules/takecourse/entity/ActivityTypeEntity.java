/*
 * Plain mutable holder for one activity's details: names and labels, ids for the activity, its
 * train and its topic, submission counters, a start time and a week label. Each field has a getter
 * and a setter, and no method derives or checks anything, so keeping the counters consistent is up
 * to whoever fills the object. Unset ints read 0, the flag reads false and strings read null.
 */
package com.ralrivel.blessonstu.modules.takecourse.entity;

public class ActivityTypeEntity {

    /**
     * Read through isCanPreview rather than a get-prefixed accessor.
     */
    private boolean canPreview;
    private String activityName;
    private String activityTypeLabel;
    /**
     * Counters are stored as given; no setter rejects negatives or checks them against totalCount.
     */
    private int completedCount;
    /**
     * Numeric type code kept beside activityTypeLabel; nothing here ties the two together.
     */
    private int activityType;
    private String trainTopicId;
    private String activityId;
    private String trainId;
    private int submitCount;
    private int totalCount;
    private int unsubmitCount;
    /**
     * Held as raw text; no parsing or format check happens here.
     */
    private String startTime;
    private String weekLabel;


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

    public boolean isCanPreview() {
        return canPreview;
    }

    public void setCanPreview(boolean canPreview) {
        this.canPreview = canPreview;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getWeekLabel() {
        return weekLabel;
    }

    public void setWeekLabel(String weekLabel) {
        this.weekLabel = weekLabel;
    }
}
