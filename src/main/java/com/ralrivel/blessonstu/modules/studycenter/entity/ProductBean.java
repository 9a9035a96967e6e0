/*
 * Carries one study-center product entry, with a list of UserTrainEntity items and several int
 * flags, and can be passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor move all eleven fields in one fixed order that differs from the declaration
 * order, so the two methods must stay in step. Getters and setters store and return values as
 * given, with no checks.
 */
package com.ralrivel.blessonstu.modules.studycenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrivel.blessonstu.modules.studycenter.vo.UserTrainEntity;

import java.util.List;

public class ProductBean implements Parcelable {

    /**
     * These flags are ints rather than booleans, so any value, not only 0 or 1, is kept exactly as
     * given.
     */
    private int isMore;
    private int isMoreGrade;
    private int isMoreSpecialty;
    private String productId;
    private String productName;
    private String specialtyName;
    private List<UserTrainEntity> mobileStudentTrainVO;

    private int isShow;

    // 当前课程订单是否为oem订单
    private int isOemCard;
    // 当前订单是否完成造卡
    private int isCompleteOem;
    // 订单Id
    private String orderId;

    public int getIsOemCard() {
        return isOemCard;
    }

    public void setIsOemCard(int isOemCard) {
        this.isOemCard = isOemCard;
    }

    public int getIsCompleteOem() {
        return isCompleteOem;
    }

    public void setIsCompleteOem(int isCompleteOem) {
        this.isCompleteOem = isCompleteOem;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getIsMore() {
        return isMore;
    }

    public void setIsMore(int isMore) {
        this.isMore = isMore;
    }

    public int getIsMoreGrade() {
        return isMoreGrade;
    }

    public void setIsMoreGrade(int isMoreGrade) {
        this.isMoreGrade = isMoreGrade;
    }

    public int getIsMoreSpecialty() {
        return isMoreSpecialty;
    }

    public void setIsMoreSpecialty(int isMoreSpecialty) {
        this.isMoreSpecialty = isMoreSpecialty;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSpecialtyName() {
        return specialtyName;
    }

    public void setSpecialtyName(String specialtyName) {
        this.specialtyName = specialtyName;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this bean; it may be
     * null.
     */
    public List<UserTrainEntity> getMobileStudentTrainVO() {
        return mobileStudentTrainVO;
    }

    public void setMobileStudentTrainVO(List<UserTrainEntity> mobileStudentTrainVO) {
        this.mobileStudentTrainVO = mobileStudentTrainVO;
    }

    /**
     * Leaves every field at its default: ints are 0, and strings and the list are null.
     */
    public ProductBean() {
    }


    /**
     * Reads in exactly the order writeToParcel wrote. Moving or inserting one read shifts every
     * later field; for example, reading isMore first would load isMoreGrade's value into isMore.
     */
    protected ProductBean(Parcel in) {
        isMoreGrade = in.readInt();
        isMoreSpecialty = in.readInt();
        productId = in.readString();
        productName = in.readString();
        specialtyName = in.readString();
        // Parcel's typed-list helpers bring a null list back as null, so an absent list stays null
        // rather than becoming empty.
        mobileStudentTrainVO = in.createTypedArrayList(UserTrainEntity.CREATOR);
        isMore = in.readInt();
        isShow = in.readInt();
        isOemCard = in.readInt();
        isCompleteOem = in.readInt();
        orderId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isMoreGrade);
        dest.writeInt(isMoreSpecialty);
        dest.writeString(productId);
        dest.writeString(productName);
        dest.writeString(specialtyName);
        dest.writeTypedList(mobileStudentTrainVO);
        dest.writeInt(isMore);
        dest.writeInt(isShow);
        dest.writeInt(isOemCard);
        dest.writeInt(isCompleteOem);
        dest.writeString(orderId);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances. newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Creator<ProductBean> CREATOR = new Creator<ProductBean>() {
        @Override
        public ProductBean createFromParcel(Parcel in) {
            return new ProductBean(in);
        }

        @Override
        public ProductBean[] newArray(int size) {
            return new ProductBean[size];
        }
    };
}
