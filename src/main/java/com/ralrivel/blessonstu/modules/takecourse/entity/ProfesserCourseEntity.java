/*
 * Holds a resource URL and a training activity name as a plain pair with getters and setters;
 * nothing is checked, so either stays null until set.
 */
package com.ralrivel.blessonstu.modules.takecourse.entity;

public class ProfesserCourseEntity {
    private String resourceUrl;
    private String trainActivityName;

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public String getTrainActivityName() {
        return trainActivityName;
    }

    public void setTrainActivityName(String trainActivityName) {
        this.trainActivityName = trainActivityName;
    }
}
