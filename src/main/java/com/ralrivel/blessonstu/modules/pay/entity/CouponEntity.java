/*
 * Holds one discount coupon and lets it travel between Android components as a Parcelable.
 * writeToParcel writes the fields and the Parcel constructor reads them back in the same order.
 * CREATOR hands that constructor to the platform when a parcel is unmarshalled. The pay screen's
 * coupon adapter reads money, limit, validity, scope and used state to build each row.
 */
package com.ralrivel.blessonstu.modules.pay.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponEntity implements Parcelable {

    private String id; // 优惠券id
    private boolean isLimit; // 使用优惠券是否有金额限制:true需满足金额限制，false无
    /**
     * Shown by the coupon row only when isLimit is true; otherwise the row leaves its value out.
     */
    private double limitMoney; // 使用限制金额
    private double money; // 优惠券金额
    private String sno; // 优惠券编号
    private String validTimeEnd; // 有效期结束时间
    private String validTimeStart; // 有效期开始时间
    private String productTypeName; // 使用产品范围
    private String organizationName; // 优惠券所属组织名称
    /**
     * Set through setUsed, and carried across parcels as the last byte written.
     */
    private boolean isUsed; // 该优惠券是否已使用

    public boolean isUsed() {
        return isUsed;
    }

    public void setUsed(boolean used) {
        isUsed = used;
    }

    public CouponEntity() {

    }

    public String getValidTimeStart() {
        return validTimeStart;
    }

    public void setValidTimeStart(String validTimeStart) {
        this.validTimeStart = validTimeStart;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding or swapping a field
     * on only one side shifts every later value. Booleans come back as a byte compared with zero,
     * so 1 is true and 0 is false.
     */
    protected CouponEntity(Parcel in) {
        id = in.readString();
        isLimit = in.readByte() != 0;
        limitMoney = in.readDouble();
        money = in.readDouble();
        sno = in.readString();
        validTimeEnd = in.readString();
        validTimeStart = in.readString();
        productTypeName = in.readString();
        organizationName = in.readString();
        isUsed = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeByte((byte) (isLimit ? 1 : 0));
        dest.writeDouble(limitMoney);
        dest.writeDouble(money);
        dest.writeString(sno);
        dest.writeString(validTimeEnd);
        dest.writeString(validTimeStart);
        dest.writeString(productTypeName);
        dest.writeString(organizationName);
        dest.writeByte((byte) (isUsed ? 1 : 0));
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isLimit() {
        return isLimit;
    }

    public void setLimit(boolean limit) {
        isLimit = limit;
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

    public void setMoney(int money) {
        this.money = money;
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


    /**
     * The platform finds this static field by name to rebuild coupons from a parcel and to
     * allocate arrays of them.
     */
    public static final Creator<CouponEntity> CREATOR = new Creator<CouponEntity>() {
        @Override
        public CouponEntity createFromParcel(Parcel in) {
            return new CouponEntity(in);
        }

        @Override
        public CouponEntity[] newArray(int size) {
            return new CouponEntity[size];
        }
    };

    public String getProductTypeName() {
        return productTypeName;
    }

    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

}
