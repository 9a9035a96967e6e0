/*
 * Holder for a start message: an action, a question id, a teacher id, a teacher live-test id and
 * an int learn mode. All are read and written through plain accessors, with no checks between
 * fields.
 */
package com.ralrivel.blessonstu.modules.studycenter.vo;

public class StartVO {

    private  String action;

    private String examQuestionId;

 /**
  * Separate from teacherLiveTestId; each is a plain string set on its own.
  */
 private String teacherId;
    private String teacherLiveTestId;



    /**
     * An int, so it reads as 0 when never set, while the string fields read as null.
     */
    private int    learnMode;

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getExamQuestionId() {
        return examQuestionId;
    }

    public void setExamQuestionId(String examQuestionId) {
        this.examQuestionId = examQuestionId;
    }

    public String getTeacherLiveTestId() {
        return teacherLiveTestId;
    }

    public void setTeacherLiveTestId(String teacherLiveTestId) {
        this.teacherLiveTestId = teacherLiveTestId;
    }

    public int getLearnMode() {
        return learnMode;
    }

    public void setLearnMode(int learnMode) {
        this.learnMode = learnMode;
    }
}
