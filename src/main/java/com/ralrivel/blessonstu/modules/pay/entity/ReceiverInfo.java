/*
 * Holds a delivery receiver's name, phone, address and region codes, and passes them between
 * Android components as a Parcelable. writeToParcel writes the nine String fields in declaration
 * order, and the Parcel constructor reads them back in that same order. CREATOR exposes that
 * constructor to the platform.
 */
package com.ralrivel.blessonstu.modules.pay.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ReceiverInfo implements Parcelable {

    private String areaName;
    private String cityLogicCode;
    private String countyLogicCode;
    private String id;
    /**
     * Province, city and county are kept as separate codes beside the free-text areaName and
     * receiverAddress. The class does not check that they match.
     */
    private String provinceLogicCode;
    private String receiver;
    private String receiverAddress;
    private String receiverMobile;
    private String studentId;

    /**
     * The read order must match writeToParcel field for field. Because every field is a String, a
     * mismatch raises no error; it silently puts, for example, the city code into areaName.
     */
    protected ReceiverInfo(Parcel in) {
        areaName = in.readString();
        cityLogicCode = in.readString();
        countyLogicCode = in.readString();
        id = in.readString();
        provinceLogicCode = in.readString();
        receiver = in.readString();
        receiverAddress = in.readString();
        receiverMobile = in.readString();
        studentId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel string writes accept null, so fields that were never set arrive as null on the
        // other side.
        dest.writeString(areaName);
        dest.writeString(cityLogicCode);
        dest.writeString(countyLogicCode);
        dest.writeString(id);
        dest.writeString(provinceLogicCode);
        dest.writeString(receiver);
        dest.writeString(receiverAddress);
        dest.writeString(receiverMobile);
        dest.writeString(studentId);
    }

    /**
     * Returns 0 because no file descriptors are among the contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform looks this up by its static name. newArray only allocates, leaving every slot
     * null.
     */
    public static final Creator<ReceiverInfo> CREATOR = new Creator<ReceiverInfo>() {
        @Override
        public ReceiverInfo createFromParcel(Parcel in) {
            return new ReceiverInfo(in);
        }

        @Override
        public ReceiverInfo[] newArray(int size) {
            return new ReceiverInfo[size];
        }
    };

    /**
     * Needed beside the Parcel constructor so callers can build an empty receiver and fill it
     * through the setters.
     */
    public ReceiverInfo() {

    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCityLogicCode() {
        return cityLogicCode;
    }

    public void setCityLogicCode(String cityLogicCode) {
        this.cityLogicCode = cityLogicCode;
    }

    public String getCountyLogicCode() {
        return countyLogicCode;
    }

    public void setCountyLogicCode(String countyLogicCode) {
        this.countyLogicCode = countyLogicCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProvinceLogicCode() {
        return provinceLogicCode;
    }

    public void setProvinceLogicCode(String provinceLogicCode) {
        this.provinceLogicCode = provinceLogicCode;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }
}
