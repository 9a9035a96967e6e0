/*
 * Response body for the products a coupon applies to. The top-level fields describe the coupon
 * itself, and each ListBean describes one product with its name, category, image, count and two
 * prices. Values are stored as received; nothing here computes the discount or the days left.
 */
package com.ralrivel.blessonstu.modules.coupon.entity;

import com.ralrivel.http.http.BaseResponseObj;

import java.util.List;

/**
 * 优惠券适用课程响应实体类: the coupon's header data (amount, organization, end time, days left)
 * and the products it applies to.
 */
public class CouponProductListEntity extends BaseResponseObj {

    /**
     * The coupon amount is a double, so display code has to format it; 10.0 would print with a
     * trailing .0 if shown raw.
     */
    private double money;
    private String organizationName;
    /**
     * The end of validity is kept as a raw string and is not parsed into a date.
     */
    private String validTimeEnd;
    /**
     * 剩余天数
     */
    private int surplus;
    /**
     * Null when no products are set.
     */
    private List<ListBean> list;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getValidTimeEnd() {
        return validTimeEnd;
    }

    public void setValidTimeEnd(String validTimeEnd) {
        this.validTimeEnd = validTimeEnd;
    }

    /**
     * surplus is an int, so a partial day cannot be represented, and 0 is also its unset value.
     */
    public int getSurplus() {
        return surplus;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One product the coupon applies to: timePrice is the list price shown struck through,
     * showPrice the price after the coupon, subtractStr the discount text.
     */
    public static class ListBean {
        private String id;
        private String shortName;
        private String categoryLabel;
        private String subtractStr;
        private String absImagePath;
        private int hasBuyNum;
        /**
         * Both prices are doubles kept apart from subtractStr, which is display text; nothing here
         * checks that the three agree.
         */
        private double timePrice;
        private double showPrice;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public String getCategoryLabel() {
            return categoryLabel;
        }

        public void setCategoryLabel(String categoryLabel) {
            this.categoryLabel = categoryLabel;
        }

        public String getSubtractStr() {
            return subtractStr;
        }

        public void setSubtractStr(String subtractStr) {
            this.subtractStr = subtractStr;
        }

        public String getAbsImagePath() {
            return absImagePath;
        }

        public void setAbsImagePath(String absImagePath) {
            this.absImagePath = absImagePath;
        }

        public int getHasBuyNum() {
            return hasBuyNum;
        }

        public void setHasBuyNum(int hasBuyNum) {
            this.hasBuyNum = hasBuyNum;
        }

        public double getTimePrice() {
            return timePrice;
        }

        public void setTimePrice(double timePrice) {
            this.timePrice = timePrice;
        }

        public double getShowPrice() {
            return showPrice;
        }

        public void setShowPrice(double showPrice) {
            this.showPrice = showPrice;
        }
    }
}
