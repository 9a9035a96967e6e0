/*
 * Holds one advertisement record whose ten fields are each bound by Gson's @SerializedName to a
 * JSON key of the same name, with a getter and setter for each. Because the key is fixed in the
 * annotation, a field can be renamed without changing the JSON it reads or writes.
 */
package com.ralrivel.blessonstu.modules.takecourse.entity;

import com.google.gson.annotations.SerializedName;

public class AdvertisementEntity {

    @SerializedName("actionCode")
    private String actionCode;
    @SerializedName("advertisementId")
    private String advertisementId;
    /**
     * Both an absolute and a plain image path are kept side by side; the class does not choose
     * between them.
     */
    @SerializedName("absImagePath")
    private String absImagePath;
    @SerializedName("imagePath")
    private String imagePath;
    @SerializedName("positionType")
    private int positionType;
    @SerializedName("url")
    private String url;
    @SerializedName("positionId")
    private String positionId;
    /**
     * Kept as an unparsed JSON string; this class never decodes it.
     */
    @SerializedName("paramJson")
    private String paramJson;
    /**
     * Stays 0 when the JSON lacks the key, as do maxShowTimes and positionType; no range is
     * checked.
     */
    @SerializedName("intervalHour")
    private int intervalHour;
    @SerializedName("maxShowTimes")
    private int maxShowTimes;

    public String getAbsImagePath() {
        return absImagePath;
    }

    public void setAbsImagePath(String absImagePath) {
        this.absImagePath = absImagePath;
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

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getActionCode() {
        return actionCode;
    }

    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    public String getParamJson() {
        return paramJson;
    }

    public void setParamJson(String paramJson) {
        this.paramJson = paramJson;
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
