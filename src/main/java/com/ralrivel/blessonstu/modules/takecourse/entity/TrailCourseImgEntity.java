/*
 * Holds one image entry with an advertisement id, a position id and type, an action code, a link
 * and extra parameters, as plain fields with getters and setters. Values are stored exactly as
 * given, with no checks.
 */
package com.ralrivel.blessonstu.modules.takecourse.entity;

/**
 * 先修直播、微课播放数据
 */

public class TrailCourseImgEntity {

    /**
     * Kept apart from imagePath; the class never derives one path from the other, so each must be
     * set on its own.
     */
    private String absImagePath;
    private String actionCode;
    private String advertisementId;
    private String imagePath;
    /**
     * Stored as raw text; nothing here parses it, so malformed JSON is kept as is.
     */
    private String paramJson;
    private String positionId;
    private int positionType;
    private String url;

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
}
