/*
 * A response model listing study entries together with live-session data: a live URL, an integer
 * live service type and a list of replay videos. It only stores and returns these values and
 * derives nothing.
 */
package com.ralrivel.blessonstu.modules.studycenter.vo;

import com.ralrivel.blessonstu.modules.studycenter.entity.StudyEntity;
import com.ralrivel.http.http.BaseResponseObj;

import java.util.List;

public class StudyVO extends BaseResponseObj {

    private List<StudyEntity> list;
    /**
     * Primitive int, so it reads 0 when never set, unlike the list and URL fields which stay null.
     */
    private int liveServiceType;
    private String liveUrl;
    private List<ReplayEntity> videoList;

    public List<ReplayEntity> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<ReplayEntity> videoList) {
        this.videoList = videoList;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public int getLiveServiceType() {
        return liveServiceType;
    }

    public void setLiveServiceType(int liveServiceType) {
        this.liveServiceType = liveServiceType;
    }

    public List<StudyEntity> getList() {
        return list;
    }

    public void setList(List<StudyEntity> list) {
        this.list = list;
    }
}
