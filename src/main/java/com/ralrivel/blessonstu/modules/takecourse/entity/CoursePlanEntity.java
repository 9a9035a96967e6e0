/*
 * Holds one training of a plan, its id, name and topics, with one getter and setter per field and
 * no logic.
 */
package com.ralrivel.blessonstu.modules.takecourse.entity;

import java.util.List;

/**
 * 课程计划: one train of a specialty's plan with its topics.
 */
public class CoursePlanEntity {

    private String trainId;
    private String trainName;
    /**
     * Stays null when the data leaves it out, so callers check it before iterating.
     */
    private List<TopicEntity> topicList;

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

    public List<TopicEntity> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<TopicEntity> topicList) {
        this.topicList = topicList;
    }
}
