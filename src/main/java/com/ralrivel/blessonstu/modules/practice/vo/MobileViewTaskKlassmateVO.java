/*
 * Holds one classmate's row for a task: a record id, a final score, a submit-time label, the
 * student's name, picture path, gender code and id, and study time. It has plain getters and
 * setters with no checks and no derived values.
 */
package com.ralrivel.blessonstu.modules.practice.vo;

import com.ralrivel.http.http.BaseResponseObj;

public class MobileViewTaskKlassmateVO extends BaseResponseObj {

    private String userTaskId;//学生考试记录id

    public String getUserTaskId() {
        return userTaskId;
    }

    public void setUserTaskId(String userTaskId) {
        this.userTaskId = userTaskId;
    }

    /**
     * A double, so fractional scores such as 87.5 are kept as given.
     */
    private double finalScore;

    private String submitTimeLabel;//答题提交时间
    private String studentRealName;//学生名字
    private String studentImagePath;//学生头像
    /**
     * Gender is an int code, and this class gives its values no meaning.
     */
    private int studentGender;//学生性别
    private String studentId;//学生id
    /**
     * The number and the label below are separate fields. Setting one never updates the other, so
     * a caller changing the study time must set both to keep them in step.
     */
    private int studyTimeLength;//学习时间
    private String studyTimeLengthLabel;//学习时间

    public double getFinalScore() {
        return finalScore;
    }

    public void setFinalScore(double finalScore) {
        this.finalScore = finalScore;
    }

    public String getSubmitTimeLabel() {
        return submitTimeLabel;
    }

    public void setSubmitTimeLabel(String submitTimeLabel) {
        this.submitTimeLabel = submitTimeLabel;
    }

    public String getStudentRealName() {
        return studentRealName;
    }

    public void setStudentRealName(String studentRealName) {
        this.studentRealName = studentRealName;
    }

    public String getStudentImagePath() {
        return studentImagePath;
    }

    public void setStudentImagePath(String studentImagePath) {
        this.studentImagePath = studentImagePath;
    }

    public int getStudentGender() {
        return studentGender;
    }

    public void setStudentGender(int studentGender) {
        this.studentGender = studentGender;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public int getStudyTimeLength() {
        return studyTimeLength;
    }

    public void setStudyTimeLength(int studyTimeLength) {
        this.studyTimeLength = studyTimeLength;
    }

    public String getStudyTimeLengthLabel() {
        return studyTimeLengthLabel;
    }

    public void setStudyTimeLengthLabel(String studyTimeLengthLabel) {
        this.studyTimeLengthLabel = studyTimeLengthLabel;
    }
}
