/*
 * Pairs a coupon item id with an int flag on top of BaseResponseObj; both are plain fields with
 * accessors and no checks.
 */
package com.ralrivel.blessonstu.modules.takecourse.vo;

import com.ralrivel.http.http.BaseResponseObj;

/*
 * 检测用户领取优惠券详情
 */
public class CheckUserCouponVO extends BaseResponseObj {
    private String couponItemId;
    /**
     * Defaults to 0 when never set; the code places no range on it.
     */
    private int flag;

    public String getCouponItemId() {
        return couponItemId;
    }

    public void setCouponItemId(String couponItemId) {
        this.couponItemId = couponItemId;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
