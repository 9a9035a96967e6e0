/*
 * Mutable holder whose fields follow the JSON sample below: an action string, exam, question,
 * live-test and training ids, an int learn mode, and a list of StudentsBean entries. Accessors
 * only move values, with no checks. Nothing ties the fields together, so callers must fill every
 * field the receiver needs.
 */
package com.ralrivel.blessonstu.modules.studycenter.vo;

import java.util.List;

public class EndQiangVO {
//{"action":"stop","examId":"","examQuestionId":"","learnMode":"","students":
//        [{"ansStatus":"","studentAnswer":"","studentId":"","studentLiveTestId":""}],"teacherLiveTestId":"","trainActivityId":"","trainId":"","trainTopicId":""}
    private  String action;
    private String examId;

    private String examQuestionId;

    /**
     * Held as an int, so it defaults to 0 when never set, unlike the string fields, which default
     * to null.
     */
    private int    learnMode;
    private String teacherLiveTestId;

    private String trainActivityId;

    private String trainId;

    private String trainTopicId;

    /**
     * Stored as given, with no copy. It stays null until setStudents is called.
     */
    private List<StudentsBean> students;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getExamQuestionId() {
        return examQuestionId;
    }

    public void setExamQuestionId(String examQuestionId) {
        this.examQuestionId = examQuestionId;
    }

    public int getLearnMode() {
        return learnMode;
    }

    public void setLearnMode(int learnMode) {
        this.learnMode = learnMode;
    }

    public String getTeacherLiveTestId() {
        return teacherLiveTestId;
    }

    public void setTeacherLiveTestId(String teacherLiveTestId) {
        this.teacherLiveTestId = teacherLiveTestId;
    }

    public String getTrainActivityId() {
        return trainActivityId;
    }

    public void setTrainActivityId(String trainActivityId) {
        this.trainActivityId = trainActivityId;
    }

    public String getTrainId() {
        return trainId;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    public String getTrainTopicId() {
        return trainTopicId;
    }

    public void setTrainTopicId(String trainTopicId) {
        this.trainTopicId = trainTopicId;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this object.
     */
    public List<StudentsBean> getStudents() {
        return students;
    }

    public void setStudents(List<StudentsBean> students) {
        this.students = students;
    }
}
