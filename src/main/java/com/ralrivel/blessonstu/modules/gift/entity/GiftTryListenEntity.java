package com.ralrivel.blessonstu.modules.gift.entity;

import com.ralrivel.blessonstu.modules.studycenter.vo.ReplayEntity;

import java.util.List;

/**
 * 礼包试听: a live gift's preview. liveServiceType 2 opens liveUrl in the live room, any other
 * type plays the replay videos.
 */
public class GiftTryListenEntity {

    private int liveServiceType;
    private String liveUrl;
    private List<ReplayEntity> videoList;

    public int getLiveServiceType() {
        return liveServiceType;
    }

    public void setLiveServiceType(int liveServiceType) {
        this.liveServiceType = liveServiceType;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public List<ReplayEntity> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<ReplayEntity> videoList) {
        this.videoList = videoList;
    }
}
