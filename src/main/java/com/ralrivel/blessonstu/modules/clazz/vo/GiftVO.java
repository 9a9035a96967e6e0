/*
 * Carries a gift or invite reward payload: a coupon name and amount, an invite count, a gift name,
 * the names of a live video and a resource video, and a list of UserGift entries, with plain
 * getters and setters on top of the fields inherited from BaseResponseObj.
 */
package com.ralrivel.blessonstu.modules.clazz.vo;

import com.ralrivel.blessonstu.modules.clazz.entity.UserGift;
import com.ralrivel.http.http.BaseResponseObj;

import java.util.List;

public class GiftVO extends BaseResponseObj {
    private String couponName;
    /**
     * setUserGifts stores the caller's list reference directly, so later changes to that list show
     * through getUserGifts.
     */
    private List<UserGift> userGifts;
    private String liveVideoName;
    private String resourceVideoName;
    /**
     * Primitive int, so it reads 0 until set rather than null.
     */
    private int coupon;
    private int inviteCount;
    private String giftName;

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public List<UserGift> getUserGifts() {
        return userGifts;
    }

    public void setUserGifts(List<UserGift> userGifts) {
        this.userGifts = userGifts;
    }

    public String getLiveVideoName() {
        return liveVideoName;
    }

    public void setLiveVideoName(String liveVideoName) {
        this.liveVideoName = liveVideoName;
    }

    public int getCoupon() {
        return coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }

    public int getInviteCount() {
        return inviteCount;
    }

    public void setInviteCount(int inviteCount) {
        this.inviteCount = inviteCount;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getResourceVideoName() {
        return resourceVideoName;
    }

    public void setResourceVideoName(String resourceVideoName) {
        this.resourceVideoName = resourceVideoName;
    }
}
