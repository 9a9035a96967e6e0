/*
 * Holds a coupon-list response that extends BaseResponseObj and sorts coupons into three lists:
 * unused, used and expired. All three lists use the same nested bean type. The bean carries one
 * coupon's id, isLimit flag, limitMoney and money amounts, organization code and name, product
 * type name, sno and validity strings. It implements Parcelable so a coupon can be passed between
 * Android components, which means its parcel constructor and writeToParcel must keep one shared
 * field order.
 */
package com.ralrivel.blessonstu.modules.coupon.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrivel.http.http.BaseResponseObj;

import java.util.List;

/**
 * 优惠券列表响应实体类
 */

public class CouponListEntity extends BaseResponseObj{
    /**
     * 未使用优惠劵
     */
    private List<UnUseCouponListBean> unUseCouponList;
    /**
     * 已使用优惠劵
     */
    private List<UnUseCouponListBean> usedCouponList;
    /**
     * 已过期优惠券
     */
    private List<UnUseCouponListBean> expiredCouponList;

    /**
     * Getters return the stored list reference itself, not a copy, so callers share it with this
     * entity; any of the three lists is null until its setter runs.
     */
    public List<UnUseCouponListBean> getUnUseCouponList() {
        return unUseCouponList;
    }

    public void setUnUseCouponList(List<UnUseCouponListBean> unUseCouponList) {
        this.unUseCouponList = unUseCouponList;
    }

    public List<UnUseCouponListBean> getUsedCouponList() {
        return usedCouponList;
    }

    public void setUsedCouponList(List<UnUseCouponListBean> usedCouponList) {
        this.usedCouponList = usedCouponList;
    }

    public List<UnUseCouponListBean> getExpiredCouponList() {
        return expiredCouponList;
    }

    public void setExpiredCouponList(List<UnUseCouponListBean> expiredCouponList) {
        this.expiredCouponList = expiredCouponList;
    }

    /**
     * Used for all three lists despite its name; a new field has to be added to both the parcel
     * constructor and writeToParcel at the same position.
     */
    public static class UnUseCouponListBean implements Parcelable {

        private String id;
        private boolean isLimit;
        private double limitMoney;
        private double money;
        private String organizationCode;
        private String organizationName;
        private String productTypeName;
        private String sno;
        /**
         * Validity bounds are kept as strings exactly as set; nothing in this class parses or
         * compares them.
         */
        private String validTimeEnd;
        private String validTimeStart;

        /**
         * Leaves strings null, isLimit false and both amounts 0.0 until the setters run.
         */
        public UnUseCouponListBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; swapping two readString
         * calls would silently move, for example, organizationName into organizationCode, since
         * both are strings.
         */
        protected UnUseCouponListBean(Parcel in) {
            id = in.readString();
            // The boolean travels as one byte; any nonzero byte reads as true, and writeToParcel
            // writes only 1 or 0.
            isLimit = in.readByte() != 0;
            limitMoney = in.readDouble();
            money = in.readDouble();
            organizationCode = in.readString();
            organizationName = in.readString();
            productTypeName = in.readString();
            sno = in.readString();
            validTimeEnd = in.readString();
            validTimeStart = in.readString();
        }

        /**
         * Android's Parcelable contract needs this public static CREATOR; createFromParcel
         * delegates to the parcel constructor, and newArray returns a typed array of the requested
         * size with null entries.
         */
        public static final Creator<UnUseCouponListBean> CREATOR = new Creator<UnUseCouponListBean>() {
            @Override
            public UnUseCouponListBean createFromParcel(Parcel in) {
                return new UnUseCouponListBean(in);
            }

            @Override
            public UnUseCouponListBean[] newArray(int size) {
                return new UnUseCouponListBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isIsLimit() {
            return isLimit;
        }

        public void setIsLimit(boolean isLimit) {
            this.isLimit = isLimit;
        }

        public double getLimitMoney() {
            return limitMoney;
        }

        public void setLimitMoney(double limitMoney) {
            this.limitMoney = limitMoney;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getOrganizationCode() {
            return organizationCode;
        }

        public void setOrganizationCode(String organizationCode) {
            this.organizationCode = organizationCode;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public void setOrganizationName(String organizationName) {
            this.organizationName = organizationName;
        }

        public String getProductTypeName() {
            return productTypeName;
        }

        public void setProductTypeName(String productTypeName) {
            this.productTypeName = productTypeName;
        }

        public String getSno() {
            return sno;
        }

        public void setSno(String sno) {
            this.sno = sno;
        }

        public String getValidTimeEnd() {
            return validTimeEnd;
        }

        public void setValidTimeEnd(String validTimeEnd) {
            this.validTimeEnd = validTimeEnd;
        }

        public String getValidTimeStart() {
            return validTimeStart;
        }

        public void setValidTimeStart(String validTimeStart) {
            this.validTimeStart = validTimeStart;
        }

        @Override
        public int describeContents() {
            // 0 reports that the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order is the format the parcel constructor reads back; null strings are
            // allowed, since Parcel.writeString accepts null and readString returns it as null.
            dest.writeString(id);
            dest.writeByte((byte) (isLimit ? 1 : 0));
            dest.writeDouble(limitMoney);
            dest.writeDouble(money);
            dest.writeString(organizationCode);
            dest.writeString(organizationName);
            dest.writeString(productTypeName);
            dest.writeString(sno);
            dest.writeString(validTimeEnd);
            dest.writeString(validTimeStart);
        }
    }
}
