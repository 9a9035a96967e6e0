/*
 * Holds one homework attachment and lets it travel between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor move the four fields in one fixed order. CREATOR
 * rebuilds single instances from a parcel and supplies typed arrays.
 */
package com.ralrivel.blessonstu.modules.homework.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 作业提交版本中的一个附件。url在上传完成前是本地文件路径，上传成功后换成服务器地址；
 * fileType取FileTypeEnum的值
 */
public class AttachVO implements Parcelable {

    private String id;
    private String name;
    private String url;
    private int fileType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, name, url and then fileType, and it must match the reads in the
        // Parcel constructor. If a field is added or moved in only one of them, later values are
        // read into the wrong fields.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.url);
        dest.writeInt(this.fileType);
    }

    public AttachVO() {
    }

    protected AttachVO(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.url = in.readString();
        this.fileType = in.readInt();
    }

    public static final Creator<AttachVO> CREATOR = new Creator<AttachVO>() {
        @Override
        public AttachVO createFromParcel(Parcel source) {
            return new AttachVO(source);
        }

        @Override
        public AttachVO[] newArray(int size) {
            return new AttachVO[size];
        }
    };
}
