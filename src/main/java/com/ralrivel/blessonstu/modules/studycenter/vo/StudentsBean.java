/*
 * Holds one student's answer record as four plain strings, set and read only through the getters
 * and setters; nothing is checked or converted, and each field stays null until it is set.
 */
package com.ralrivel.blessonstu.modules.studycenter.vo;

/**
 * One student entry of a stop action (see EndQiangVO):
 * {"ansStatus":"","studentAnswer":"","studentId":"","studentLiveTestId":""}
 */
public class StudentsBean {

    /**
     * The status stays a raw string, and nothing here limits which values it may take.
     */
    private String ansStatus;
    private String studentAnswer;
    private String studentId;
    private String studentLiveTestId;

    public String getAnsStatus() {
        return ansStatus;
    }

    public void setAnsStatus(String ansStatus) {
        this.ansStatus = ansStatus;
    }

    public String getStudentAnswer() {
        return studentAnswer;
    }

    public void setStudentAnswer(String studentAnswer) {
        this.studentAnswer = studentAnswer;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentLiveTestId() {
        return studentLiveTestId;
    }

    public void setStudentLiveTestId(String studentLiveTestId) {
        this.studentLiveTestId = studentLiveTestId;
    }
}
