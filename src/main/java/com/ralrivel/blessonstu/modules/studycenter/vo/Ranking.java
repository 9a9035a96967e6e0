package com.ralrivel.blessonstu.modules.studycenter.vo;

/**
 * One row of the answer ranking shown after the teacher releases the answer: the student's
 * avatar, name and the time taken, already formatted by the server.
 */
public class Ranking {

    private String studentId;
    private String studentName;
    private String absStudentImagePath;
    private String durationStr;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getAbsStudentImagePath() {
        return absStudentImagePath;
    }

    public void setAbsStudentImagePath(String absStudentImagePath) {
        this.absStudentImagePath = absStudentImagePath;
    }

    public String getDurationStr() {
        return durationStr;
    }

    public void setDurationStr(String durationStr) {
        this.durationStr = durationStr;
    }
}
