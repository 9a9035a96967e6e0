/*
 * Exam information response built on BaseResponseObj. It holds an activity state and a separate
 * state, start and end times as strings, a question count, a limit flag, a paper time length and a
 * total score. The accessors only move values; no field is parsed, converted or validated.
 */
package com.ralrivel.blessonstu.modules.studycenter.vo;

import com.ralrivel.http.http.BaseResponseObj;

/**
 * 考试信息
 */

public class ExamInfoVO extends BaseResponseObj {
    /**
     * activityState and state are independent ints and each is set and read on its own.
     */
    private int activityState;
    /**
     * Times stay as unparsed strings, so any parsing or formatting happens in the callers.
     */
    private String  startTime;

    private String endTime;
    private int state;
    private int questionCount;
    /**
     * An int rather than a boolean; int fields left unset read as 0.
     */
    private int    isLimit;
    private int paperTimeLength;
    private int    totalScore;

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public int getPaperTimeLength() {
        return paperTimeLength;
    }

    public void setPaperTimeLength(int paperTimeLength) {
        this.paperTimeLength = paperTimeLength;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getIsLimit() {
        return isLimit;
    }

    public void setIsLimit(int isLimit) {
        this.isLimit = isLimit;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public int getActivityState() {
        return activityState;
    }

    public void setActivityState(int activityState) {
        this.activityState = activityState;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

}
