/*
 * A response model carrying one training activity's resource details in its object field, with the
 * same nine fields as StudyDocumentVO.ObjectBean. Unlike that class it has no @SerializedName
 * annotations. JSON keys therefore bind by field name under default naming, and renaming a field
 * changes the key it reads.
 */
package com.ralrivel.blessonstu.modules.studycenter.vo;

import com.ralrivel.http.http.BaseResponseObj;

public class StudyExpertVO extends BaseResponseObj {

    /**
     * Payload of the response; null until set or filled by deserialization.
     */
    private StudyExpert object;


    public StudyExpert getObject() {
        return object;
    }

    public void setObject(StudyExpert object) {
        this.object = object;
    }


    /**
     * Static nested payload type, so it can be instantiated without an enclosing StudyExpertVO.
     */
    public static class StudyExpert {

        /**
         * Primitive int, so an absent value reads as 0 rather than null.
         */
        private int activityType;
        private String resourceUrl;
        private String studentResourceId;
        private String trainActivityId;
        private String trainActivityName;
        private String trainId;
        private String trainName;
        private String trainTopicId;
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
