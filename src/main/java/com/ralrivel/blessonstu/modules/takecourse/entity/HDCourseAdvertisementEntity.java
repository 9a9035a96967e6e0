/*
 * Holds the same ten advertisement fields as AdvertisementEntity, with plain getters and setters
 * and no logic. Unlike that class, no field carries @SerializedName, so nothing here fixes a
 * serialized name other than the field name itself.
 */
package com.ralrivel.blessonstu.modules.takecourse.entity;

public class HDCourseAdvertisementEntity {

    /**
     * Absolute and plain image paths are stored separately; nothing here derives one from the
     * other.
     */
    private String absImagePath;
    private String actionCode;
    private String advertisementId;
    private String imagePath;
    /**
     * Stored as an undecoded JSON string.
     */
    private String paramJson;
    private String positionId;
    /**
     * The only int fields are positionType, intervalHour and maxShowTimes. They read 0 until set,
     * which cannot be told apart from an explicit 0.
     */
    private int positionType;
    private String url;
    private int intervalHour;
    private int maxShowTimes;

    public String getAbsImagePath() {
        return absImagePath;
    }

    public void setAbsImagePath(String absImagePath) {
        this.absImagePath = absImagePath;
    }

    public String getActionCode() {
        return actionCode;
    }

    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    public String getAdvertisementId() {
        return advertisementId;
    }

    public void setAdvertisementId(String advertisementId) {
        this.advertisementId = advertisementId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getParamJson() {
        return paramJson;
    }

    public void setParamJson(String paramJson) {
        this.paramJson = paramJson;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public int getPositionType() {
        return positionType;
    }

    public void setPositionType(int positionType) {
        this.positionType = positionType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIntervalHour() {
        return intervalHour;
    }

    public void setIntervalHour(int intervalHour) {
        this.intervalHour = intervalHour;
    }

    public int getMaxShowTimes() {
        return maxShowTimes;
    }

    public void setMaxShowTimes(int maxShowTimes) {
        this.maxShowTimes = maxShowTimes;
    }
}
