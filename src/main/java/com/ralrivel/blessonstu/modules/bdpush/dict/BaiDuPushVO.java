/*
 * Holds the fields of a push notification's custom payload, which Gson fills by matching each
 * @SerializedName key to its field. Every field has a getter; title and body have no setter, so
 * the only way shown to fill them is Gson, which writes fields directly.
 */
package com.ralrivel.blessonstu.modules.bdpush.dict;

import com.google.gson.annotations.SerializedName;

/**
 * Every field is a String, so Gson reads numeric ids only if the payload sends them as JSON
 * strings. A key missing from the payload leaves its field null.
 */
public class BaiDuPushVO {

    //打开消息的指定页面的url
    @SerializedName("appUrl")
    private String appUrl;

    //百度消息通知打开方式
    @SerializedName("actionCode")
    private String actionCode;

    //消息id
    @SerializedName("messageId")
    private String messageId;

    //培训班活动id
    @SerializedName("trainActivityId")
    private String trainActivityId;

    //培训班id
    @SerializedName("trainId")
    private String trainId;

    //活动名称
    @SerializedName("activityName")
    private String activityName;

    //产品id
    @SerializedName("productId")
    private String productId;

    //通知标题
    @SerializedName("title")
    private String title;

    //通知内容
    @SerializedName("body")
    private String body;

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getActionCode() {
        return actionCode;
    }

    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getTrainActivityId() {
        return trainActivityId;
    }

    public void setTrainActivityId(String trainActivityId) {
        this.trainActivityId = trainActivityId;
    }

    public String getTrainId() {
        return trainId;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
