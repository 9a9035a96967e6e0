/*
 * Gathers the fields for one result: a success boolean, a live start and end Date pair, a tips
 * text, a WeChat id and image path, and an invite count. Each field is a plain value with its own
 * getter and setter and is read back exactly as stored, with no checks linking one field to
 * another.
 */
package com.ralrivel.blessonstu.modules.takecourse.vo;

import com.ralrivel.http.http.BaseResponseObj;

import java.util.Date;

public class GetTrailCourseVo extends BaseResponseObj {

    /**
     * The boolean getter is named isGetSuccess, following the JavaBean is-prefix for booleans.
     */
    private boolean getSuccess;
    /**
     * Both Date objects are stored and returned by reference, so changing one after setting it
     * changes this object's value too; nothing here checks that start comes before end.
     */
    private Date liveStartTime;
    private Date liveEndTime;
    private String tips;
    private String wechat;
    private String wechatImagePath;
    /**
     * Defaults to 0 when not set.
     */
    private int inviteCount;

    public int getInviteCount() {
        return inviteCount;
    }

    public void setInviteCount(int inviteCount) {
        this.inviteCount = inviteCount;
    }

    public String getWechatImagePath() {
        return wechatImagePath;
    }

    public void setWechatImagePath(String wechatImagePath) {
        this.wechatImagePath = wechatImagePath;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public boolean isGetSuccess() {
        return getSuccess;
    }

    public void setGetSuccess(boolean getSuccess) {
        this.getSuccess = getSuccess;
    }

    public Date getLiveStartTime() {
        return liveStartTime;
    }

    public void setLiveStartTime(Date liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public Date getLiveEndTime() {
        return liveEndTime;
    }

    public void setLiveEndTime(Date liveEndTime) {
        this.liveEndTime = liveEndTime;
    }
}
