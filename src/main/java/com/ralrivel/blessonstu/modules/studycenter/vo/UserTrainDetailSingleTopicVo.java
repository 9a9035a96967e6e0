/*
 * Response object that adds exactly one topic detail, of the same type the training detail lists
 * in topicList, to what BaseResponseObj already carries.
 */
package com.ralrivel.blessonstu.modules.studycenter.vo;

import com.ralrivel.http.http.BaseResponseObj;

import java.io.Serializable;

public class UserTrainDetailSingleTopicVo extends BaseResponseObj implements Serializable{
    private UserTrainDetailTopicEntity trainTopicDetails;

    public UserTrainDetailTopicEntity getTrainTopicDetails() {
        return trainTopicDetails;
    }

    public void setTrainTopicDetails(UserTrainDetailTopicEntity trainTopicDetails) {
        this.trainTopicDetails = trainTopicDetails;
    }
}
