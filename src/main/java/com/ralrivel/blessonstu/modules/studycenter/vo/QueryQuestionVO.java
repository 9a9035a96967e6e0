/*
 * Response that pairs one question with the student's and the teacher's live-test records, each
 * read and written through plain accessors. The question is an OtsExamQuestionVO, so its options,
 * answers and type enum are parsed lazily only when its own getters are called.
 */
package com.ralrivel.blessonstu.modules.studycenter.vo;

import com.ralrivel.http.http.BaseResponseObj;

public class QueryQuestionVO extends BaseResponseObj {

    private OtsExamQuestionVO question;

    private StudentLiveTestVO studentLiveTestVO;

    private TeacherLiveTestVO teacherLiveTestVO;


    public OtsExamQuestionVO getQuestion() {
        return question;
    }

    public void setQuestion(OtsExamQuestionVO question) {
        this.question = question;
    }

    public StudentLiveTestVO getStudentLiveTestVO() {
        return studentLiveTestVO;
    }

    public void setStudentLiveTestVO(StudentLiveTestVO studentLiveTestVO) {
        this.studentLiveTestVO = studentLiveTestVO;
    }

    public TeacherLiveTestVO getTeacherLiveTestVO() {
        return teacherLiveTestVO;
    }

    public void setTeacherLiveTestVO(TeacherLiveTestVO teacherLiveTestVO) {
        this.teacherLiveTestVO = teacherLiveTestVO;
    }
}
