/*
 * Holds one homework submission and makes it Parcelable, nesting its attachments through
 * AttachVO's own parcel code. Fields go out and come back in one order: avatar path, nickname,
 * submit time as epoch milliseconds, content, then the attachment list. The Parcel constructor
 * mirrors writeToParcel step by step, so the two must change together.
 */
package com.ralrivel.blessonstu.modules.homework.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

/**
 * 作业的一次提交（版本）：提交人头像和昵称、提交时间、文字内容和附件
 */
public class HomeworkVersionVO implements Parcelable {

    private String userImagePath;
    private String nickName;
    private Date submitTime;
    private String content;
    private List<AttachVO> attachList;

    public String getUserImagePath() {
        return userImagePath;
    }

    public void setUserImagePath(String userImagePath) {
        this.userImagePath = userImagePath;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Date getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(Date submitTime) {
        this.submitTime = submitTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<AttachVO> getAttachList() {
        return attachList;
    }

    public void setAttachList(List<AttachVO> attachList) {
        this.attachList = attachList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userImagePath);
        dest.writeString(this.nickName);
        // A null date is written as -1, as in HwkDetailVO.
        dest.writeLong(this.submitTime != null ? this.submitTime.getTime() : -1);
        dest.writeString(this.content);
        // Each attachment is written by AttachVO.writeToParcel. A null list is also accepted, and
        // createTypedArrayList reads it back as null rather than an empty list.
        dest.writeTypedList(this.attachList);
    }

    public HomeworkVersionVO() {
    }

    protected HomeworkVersionVO(Parcel in) {
        this.userImagePath = in.readString();
        this.nickName = in.readString();
        long tmpSubmitTime = in.readLong();
        // Only the -1 marker turns back into null. Every other value becomes a Date, including 0
        // for the epoch itself; for example, 1000 becomes one second after the epoch.
        this.submitTime = tmpSubmitTime == -1 ? null : new Date(tmpSubmitTime);
        this.content = in.readString();
        // This must be read last, because it was written last.
        this.attachList = in.createTypedArrayList(AttachVO.CREATOR);
    }

    public static final Creator<HomeworkVersionVO> CREATOR = new Creator<HomeworkVersionVO>() {
        @Override
        public HomeworkVersionVO createFromParcel(Parcel source) {
            return new HomeworkVersionVO(source);
        }

        @Override
        public HomeworkVersionVO[] newArray(int size) {
            return new HomeworkVersionVO[size];
        }
    };
}
