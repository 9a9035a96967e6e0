package com.ralrivel.blessonstu.modules.takecourse.entity;

/**
 * 广告跳转参数: parsed from an advertisement's paramJson. Keys the JSON lacks stay null.
 */
public class AdvertisementActionEntity {

    private String productId;
    private String couponId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }
}
