/*
 * Holds one activity of a trial course topic, with its name, type name, start label and owning
 * topic id, and has no logic.
 */
package com.ralrivel.blessonstu.modules.takecourse.entity;

/**
 * 体验课的课次: one activity of a trial course topic.
 */
public class TrailCourseTrainActivityEntity {

    private String name;
    private String activityTypeName;
    private String startTimeLabel;
    /**
     * A plain string id, so matching an activity to its topic is left to the caller.
     */
    private String trainTopicId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getActivityTypeName() {
        return activityTypeName;
    }

    public void setActivityTypeName(String activityTypeName) {
        this.activityTypeName = activityTypeName;
    }

    public String getStartTimeLabel() {
        return startTimeLabel;
    }

    public void setStartTimeLabel(String startTimeLabel) {
        this.startTimeLabel = startTimeLabel;
    }

    public String getTrainTopicId() {
        return trainTopicId;
    }

    public void setTrainTopicId(String trainTopicId) {
        this.trainTopicId = trainTopicId;
    }
}
