/*
 * Holds the detail of one homework item and passes it between Android components as a Parcelable.
 * Plain getters and setters read and replace each field. writeToParcel flattens the fields into a
 * Parcel in a fixed sequence, and CREATOR rebuilds an object by handing that Parcel to the
 * protected constructor, which reads the fields back in the same sequence. The two sequences are
 * the only link between writer and reader, so a field added, removed or moved on one side must
 * change identically on the other. Nested versions travel through HomeworkVersionVO's own
 * Parcelable code.
 */
package com.ralrivel.blessonstu.modules.homework.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

public class HwkDetailVO implements Parcelable {

    // 作业状态
    private Integer homeworkState;
    private String userTrainId;
    private String trainActivityId;
    private String homeworkId;
    private String homeworkName;
    private Date invalidDate;
    private String invalidDateLabel;
    // 得分
    private Integer homeworkScore;
    // 老师点评
    private String homeworkComment;
    // 资源类型
    private Integer resourceType;
    private String resourceUrl;
    // 是否已评估
    private boolean assessed;
    // 参考答案文件路径
    private String answerUrl;
    private String answerDisplayName;
    private Integer answerSourceType;
    // 是否显示参考答案
    private boolean showAnswer;
    private Integer tutorState;

    /**
     * Each entry is parcelled with HomeworkVersionVO's writeToParcel and rebuilt through its
     * CREATOR, so that class must stay Parcelable for this one to work.
     */
    private List<HomeworkVersionVO> contentList;
    private boolean invalidRemindState;

    public Integer getHomeworkState() {
        return homeworkState;
    }

    public void setHomeworkState(Integer homeworkState) {
        this.homeworkState = homeworkState;
    }

    public String getUserTrainId() {
        return userTrainId;
    }

    public void setUserTrainId(String userTrainId) {
        this.userTrainId = userTrainId;
    }

    public String getTrainActivityId() {
        return trainActivityId;
    }

    public void setTrainActivityId(String trainActivityId) {
        this.trainActivityId = trainActivityId;
    }

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public String getHomeworkName() {
        return homeworkName;
    }

    public void setHomeworkName(String homeworkName) {
        this.homeworkName = homeworkName;
    }

    public Integer getHomeworkScore() {
        return homeworkScore;
    }

    public void setHomeworkScore(Integer homeworkScore) {
        this.homeworkScore = homeworkScore;
    }

    public String getHomeworkComment() {
        return homeworkComment;
    }

    public void setHomeworkComment(String homeworkComment) {
        this.homeworkComment = homeworkComment;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public List<HomeworkVersionVO> getContentList() {
        return contentList;
    }

    public void setContentList(List<HomeworkVersionVO> contentList) {
        this.contentList = contentList;
    }

    public boolean isAssessed() {
        return assessed;
    }

    public void setAssessed(boolean assessed) {
        this.assessed = assessed;
    }

    public Integer getResourceType() {
        return resourceType;
    }

    public void setResourceType(Integer resourceType) {
        this.resourceType = resourceType;
    }

    public String getAnswerUrl() {
        return answerUrl;
    }

    public void setAnswerUrl(String answerUrl) {
        this.answerUrl = answerUrl;
    }

    public String getAnswerDisplayName() {
        return answerDisplayName;
    }

    public void setAnswerDisplayName(String answerDisplayName) {
        this.answerDisplayName = answerDisplayName;
    }

    public Integer getAnswerSourceType() {
        return answerSourceType;
    }

    public void setAnswerSourceType(Integer answerSourceType) {
        this.answerSourceType = answerSourceType;
    }

    public boolean isShowAnswer() {
        return showAnswer;
    }

    public void setShowAnswer(boolean showAnswer) {
        this.showAnswer = showAnswer;
    }

    public Date getInvalidDate() {
        return invalidDate;
    }

    public void setInvalidDate(Date invalidDate) {
        this.invalidDate = invalidDate;
    }

    public String getInvalidDateLabel() {
        return invalidDateLabel;
    }

    public void setInvalidDateLabel(String invalidDateLabel) {
        this.invalidDateLabel = invalidDateLabel;
    }

    public boolean isInvalidRemindState() {
        return invalidRemindState;
    }

    public void setInvalidRemindState(boolean invalidRemindState) {
        this.invalidRemindState = invalidRemindState;
    }

    public Integer getTutorState() {
        return tutorState;
    }

    public void setTutorState(Integer tutorState) {
        this.tutorState = tutorState;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userTrainId);
        dest.writeString(this.trainActivityId);
        dest.writeString(this.homeworkId);
        dest.writeString(this.homeworkName);
        // Date has no Parcel writer, so its millisecond time is stored as a long and -1 marks
        // null. On reading, any stored -1 becomes null, so a Date set to exactly -1 ms also comes
        // back as null.
        dest.writeLong(this.invalidDate != null ? this.invalidDate.getTime() : -1);
        dest.writeString(this.invalidDateLabel);
        dest.writeValue(this.homeworkScore);
        dest.writeString(this.homeworkComment);
        dest.writeValue(this.homeworkState);
        dest.writeValue(this.resourceType);
        dest.writeString(this.resourceUrl);
        // The value is encoded as 1 or 0, and the reader treats any non-zero byte as true.
        dest.writeByte(this.assessed ? (byte) 1 : (byte) 0);
        dest.writeString(this.answerUrl);
        dest.writeString(this.answerDisplayName);
        dest.writeValue(this.answerSourceType);
        dest.writeByte(this.showAnswer ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.contentList);
        // These two fields follow the list. A new field must be written here and read in the
        // constructor at the same position; appending it at the end of both keeps every existing
        // position intact.
        dest.writeByte(this.invalidRemindState ? (byte)1 : (byte)0);
        dest.writeValue(this.tutorState);
    }

    /**
     * Empty instance whose fields start as null or false until the setters fill them.
     */
    public HwkDetailVO() {
    }

    /**
     * Reads the Parcel in exactly the order writeToParcel wrote it. If the orders differ, every
     * later read lands on the wrong bytes and yields wrong values or a failed cast.
     */
    protected HwkDetailVO(Parcel in) {
        this.userTrainId = in.readString();
        this.trainActivityId = in.readString();
        this.homeworkId = in.readString();
        this.homeworkName = in.readString();
        long tmpInvalidDate = in.readLong();
        // -1 is the null marker written by writeToParcel; any other value becomes a new Date with
        // that millisecond time.
        this.invalidDate = tmpInvalidDate == -1 ? null : new Date(tmpInvalidDate);
        this.invalidDateLabel = in.readString();
        // readValue returns null when null was written, so the cast gives a null Integer rather
        // than 0. Integer's class loader is passed so the stored value's class can be resolved.
        this.homeworkScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.homeworkComment = in.readString();
        this.homeworkState = (Integer) in.readValue(Integer.class.getClassLoader());
        this.resourceType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.resourceUrl = in.readString();
        this.assessed = in.readByte() != 0;
        this.answerUrl = in.readString();
        this.answerDisplayName = in.readString();
        this.answerSourceType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.showAnswer = in.readByte() != 0;
        // createTypedArrayList is the counterpart of writeTypedList and builds each element
        // through HomeworkVersionVO.CREATOR.
        this.contentList = in.createTypedArrayList(HomeworkVersionVO.CREATOR);
        this.invalidRemindState = in.readByte() != 0;
        this.tutorState = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened form holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Parcelable requires this. createFromParcel delegates to the protected constructor, and
     * newArray returns an array of the requested size with every slot null.
     */
    public static final Parcelable.Creator<HwkDetailVO> CREATOR = new Parcelable.Creator<HwkDetailVO>() {
        @Override
        public HwkDetailVO createFromParcel(Parcel source) {
            return new HwkDetailVO(source);
        }

        @Override
        public HwkDetailVO[] newArray(int size) {
            return new HwkDetailVO[size];
        }
    };
}
