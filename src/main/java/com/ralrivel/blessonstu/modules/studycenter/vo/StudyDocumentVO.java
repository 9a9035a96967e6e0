/*
 * A response model whose payload sits under the JSON key "object" and holds one training
 * activity's resource details. These are the activity type and name, a resource URL, and ids tying
 * it to a train, topic, student resource and user train. Gson's @SerializedName annotations fix
 * each field to its JSON key, so the Java fields can be renamed without changing the keys they
 * read. The outer class only wraps and exposes the ObjectBean.
 */
package com.ralrivel.blessonstu.modules.studycenter.vo;

import com.ralrivel.http.http.BaseResponseObj;
import com.google.gson.annotations.SerializedName;

public class StudyDocumentVO extends BaseResponseObj {

    /**
     * Binds this field to the "object" key; it stays null if the response has no such key.
     */
    @SerializedName("object")
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Static nested class, so it can be created on its own without an enclosing StudyDocumentVO
     * instance.
     */
    public static class ObjectBean {
        @SerializedName("activityType")
        private int activityType;
        @SerializedName("resourceUrl")
        private String resourceUrl;
        @SerializedName("studentResourceId")
        private String studentResourceId;
        @SerializedName("trainActivityId")
        private String trainActivityId;
        @SerializedName("trainActivityName")
        private String trainActivityName;
        @SerializedName("trainId")
        private String trainId;
        @SerializedName("trainName")
        private String trainName;
        @SerializedName("trainTopicId")
        private String trainTopicId;
        @SerializedName("userTrainId")
        private String userTrainId;

        public int getActivityType() {
            return activityType;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public String getResourceUrl() {
            return resourceUrl;
        }

        public void setResourceUrl(String resourceUrl) {
            this.resourceUrl = resourceUrl;
        }

        public String getStudentResourceId() {
            return studentResourceId;
        }

        public void setStudentResourceId(String studentResourceId) {
            this.studentResourceId = studentResourceId;
        }

        public String getTrainActivityId() {
            return trainActivityId;
        }

        public void setTrainActivityId(String trainActivityId) {
            this.trainActivityId = trainActivityId;
        }

        public String getTrainActivityName() {
            return trainActivityName;
        }

        public void setTrainActivityName(String trainActivityName) {
            this.trainActivityName = trainActivityName;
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

        public String getUserTrainId() {
            return userTrainId;
        }

        public void setUserTrainId(String userTrainId) {
            this.userTrainId = userTrainId;
        }
    }
}
