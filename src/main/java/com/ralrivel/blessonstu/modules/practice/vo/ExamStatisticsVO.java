/*
 * Carries the outcome of a finished paper, such as scores, timing, submit details, status codes,
 * the question list and whether answers may be shown, and lets it travel between Android
 * components as a Parcelable. Getters and setters copy values with no checks and no derived
 * fields. writeToParcel and the Parcel constructor must handle the same fields in the same order.
 * CREATOR is the entry point the framework uses to rebuild the object on the receiving side.
 */
package com.ralrivel.blessonstu.modules.practice.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrivel.blessonstu.modules.practice.entity.QuestionInfoEntity;
import com.ralrivel.http.http.BaseResponseObj;

import java.util.List;

/**
 * 试卷考试结束后统计VO
 */
public class ExamStatisticsVO extends BaseResponseObj implements Parcelable {

    private int autoSubmit;
    private double fullScore;
    private double finalScore;
    private String judgeContent;
    private int questionCount;
    private int timeConsume;
    private String submitTime;
    private int paperStatus;
    private double answerScore;
    private double score;
    private int state;
    private String id;
    /**
     * Sent as one byte, 1 for true and 0 for false, and read back as true for any non-zero byte.
     */
    private boolean canShowAnswer;
    private String specialtyCode;

    public String getSpecialtyCode() {
        return specialtyCode;
    }

    public void setSpecialtyCode(String specialtyCode) {
        this.specialtyCode = specialtyCode;
    }

    private List<QuestionInfoEntity> list;

    public int getAutoSubmit() {
        return autoSubmit;
    }

    public void setAutoSubmit(int autoSubmit) {
        this.autoSubmit = autoSubmit;
    }

    public double getFullScore() {
        return fullScore;
    }

    public void setFullScore(double fullScore) {
        this.fullScore = fullScore;
    }

    public double getFinalScore() {
        return finalScore;
    }

    public void setFinalScore(double finalScore) {
        this.finalScore = finalScore;
    }

    public String getJudgeContent() {
        return judgeContent;
    }

    public void setJudgeContent(String judgeContent) {
        this.judgeContent = judgeContent;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public int getTimeConsume() {
        return timeConsume;
    }

    public void setTimeConsume(int timeConsume) {
        this.timeConsume = timeConsume;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public int getPaperStatus() {
        return paperStatus;
    }

    public void setPaperStatus(int paperStatus) {
        this.paperStatus = paperStatus;
    }


    public List<QuestionInfoEntity> getList() {
        return list;
    }

    public void setList(List<QuestionInfoEntity> list) {
        this.list = list;
    }

    public double getAnswerScore() {
        return answerScore;
    }

    public void setAnswerScore(double answerScore) {
        this.answerScore = answerScore;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isCanShowAnswer() {
        return canShowAnswer;
    }

    public void setCanShowAnswer(boolean canShowAnswer) {
        this.canShowAnswer = canShowAnswer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write has a matching read at the same position in the Parcel constructor. Changing
        // one side alone shifts every later value, so, for example, a double would be read from
        // the bytes of an int.
        dest.writeInt(this.autoSubmit);
        dest.writeDouble(this.fullScore);
        dest.writeDouble(this.finalScore);
        dest.writeString(this.judgeContent);
        dest.writeInt(this.questionCount);
        dest.writeInt(this.timeConsume);
        dest.writeString(this.submitTime);
        dest.writeInt(this.paperStatus);
        // The list sits in the middle of the sequence, not in declaration order. Each element is
        // written by its own writeToParcel, and a null list is written as a marker that reads back
        // as null, not as an empty list.
        dest.writeTypedList(this.list);
        dest.writeDouble(this.answerScore);
        dest.writeDouble(this.score);
        dest.writeInt(this.state);
        dest.writeString(this.id);
        dest.writeByte(this.canShowAnswer ? (byte) 1 : (byte) 0);
        // Written last, so its read must also stay last.
        dest.writeString(this.specialtyCode);
    }

    public ExamStatisticsVO() {
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them; CREATOR calls it.
     */
    protected ExamStatisticsVO(Parcel in) {
        this.autoSubmit = in.readInt();
        this.fullScore = in.readDouble();
        this.finalScore = in.readDouble();
        this.judgeContent = in.readString();
        this.questionCount = in.readInt();
        this.timeConsume = in.readInt();
        this.submitTime = in.readString();
        this.paperStatus = in.readInt();
        // Rebuilds each element through QuestionInfoEntity.CREATOR into a new ArrayList.
        this.list = in.createTypedArrayList(QuestionInfoEntity.CREATOR);
        this.answerScore = in.readDouble();
        this.score = in.readDouble();
        this.state = in.readInt();
        this.id = in.readString();
        this.canShowAnswer = in.readByte() != 0;
        this.specialtyCode = in.readString();
    }

    /**
     * Android looks this field up by the name CREATOR to unparcel the class. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<ExamStatisticsVO> CREATOR = new Creator<ExamStatisticsVO>() {
        @Override
        public ExamStatisticsVO createFromParcel(Parcel source) {
            return new ExamStatisticsVO(source);
        }

        @Override
        public ExamStatisticsVO[] newArray(int size) {
            return new ExamStatisticsVO[size];
        }
    };
}
