package com.ralrivel.blessonstu.modules.takecourse.vo;

import com.ralrivel.http.http.BaseResponseObj;

/**
 * 已购课程跳转学习: the user's train for a bought product, opened in the study centre.
 */
public class SalesToTrainTopicDetailVO extends BaseResponseObj {

    private String trainId;
    private String productName;

    public String getTrainId() {
        return trainId;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
