/*
 * Mutable holder for one ad display record: owner user id, ad id, show interval, type, maximum and
 * used show counts, last show time and a first-show flag. It holds no logic and checks nothing, so
 * every value is exactly what callers set, including hasShowCount above maxShowCount.
 */
package com.ralrivel.db.entities;

/**
 * 弹窗广告的展示记录，每个用户每种广告位一行（表AD，见AdDao）
 */
public class Ad {

    /**
     * Stays null until a caller sets it.
     */
    private Long id;
    private String userId;
    private String adId;
    /**
     * 两次展示的最小间隔，单位小时
     */
    private int interval;
    private int type;
    /**
     * Together with hasShowCount this gives the remaining shows; the class does not compare the
     * two.
     */
    private int maxShowCount;
    private int hasShowCount;
    private long lastShowTime;
    private boolean isFirstShow;

    /**
     * Leaves the strings and id null, the numbers 0 and isFirstShow false.
     */
    public Ad() {
    }

    /**
     * The arguments are positional and four are consecutive ints, so swapping interval, type,
     * maxShowCount or hasShowCount still compiles but stores the wrong fields.
     */
    public Ad(Long id, String userId, String adId, int interval, int type, int maxShowCount,
              int hasShowCount, long lastShowTime, boolean isFirstShow) {
        this.id = id;
        this.userId = userId;
        this.adId = adId;
        this.interval = interval;
        this.type = type;
        this.maxShowCount = maxShowCount;
        this.hasShowCount = hasShowCount;
        this.lastShowTime = lastShowTime;
        this.isFirstShow = isFirstShow;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMaxShowCount() {
        return maxShowCount;
    }

    public void setMaxShowCount(int maxShowCount) {
        this.maxShowCount = maxShowCount;
    }

    public int getHasShowCount() {
        return hasShowCount;
    }

    public void setHasShowCount(int hasShowCount) {
        this.hasShowCount = hasShowCount;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    public void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    /**
     * Boolean getter named getIsFirstShow rather than isFirstShow, to match setIsFirstShow.
     */
    public boolean getIsFirstShow() {
        return isFirstShow;
    }

    public void setIsFirstShow(boolean isFirstShow) {
        this.isFirstShow = isFirstShow;
    }
}
