/*
 * Holds a student's parental-supervision values: the studentId, learningTime, learningStatus,
 * orderFlag and the alreadyTipTime and alreadyTipLength flags. It has only accessors. A default
 * instance, such as the one LoginVO.setParental creates for null, has a null studentId, zeros and
 * false.
 */
package com.ralrivel.blessonstu.modules.login.vo;

public class MobileParentalSuperVisionEntity {

    private String studentId;
    /**
     * The setters store learningTime and learningStatus as given, with no range check.
     */
    private int learningTime;
    private int learningStatus;
    private int orderFlag;
    private boolean alreadyTipTime;
    private boolean alreadyTipLength;

    public boolean isAlreadyTipTime() {
        return alreadyTipTime;
    }

    public void setAlreadyTipTime(boolean alreadyTipTime) {
        this.alreadyTipTime = alreadyTipTime;
    }

    public boolean isAlreadyTipLength() {
        return alreadyTipLength;
    }

    public void setAlreadyTipLength(boolean alreadyTipLength) {
        this.alreadyTipLength = alreadyTipLength;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public int getLearningTime() {
        return learningTime;
    }

    public void setLearningTime(int learningTime) {
        this.learningTime = learningTime;
    }

    public int getLearningStatus() {
        return learningStatus;
    }

    public void setLearningStatus(int learningStatus) {
        this.learningStatus = learningStatus;
    }

    public int getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(int orderFlag) {
        this.orderFlag = orderFlag;
    }
}
