/*
 * A response model for an answer submission, returning the saved record's id and a small result
 * object with the answer's duration and correctness.
 */
package com.ralrivel.blessonstu.modules.studycenter.vo;

import com.ralrivel.http.http.BaseResponseObj;

public class SubmitAnswerVO extends BaseResponseObj {

    private String studentLiveTestId;
    private StudentLiveTestVO studentLiveTestVO;

    public String getStudentLiveTestId() {
        return studentLiveTestId;
    }

    public void setStudentLiveTestId(String studentLiveTestId) {
        this.studentLiveTestId = studentLiveTestId;
    }

    public StudentLiveTestVO getStudentLiveTestVO() {
        return studentLiveTestVO;
    }

    public void setStudentLiveTestVO(StudentLiveTestVO studentLiveTestVO) {
        this.studentLiveTestVO = studentLiveTestVO;
    }

    /**
     * This name shadows the top-level StudentLiveTestVO in the same package, so inside
     * SubmitAnswerVO it means this two-field type. It is non-static, so each instance belongs to
     * an enclosing SubmitAnswerVO.
     */
    public class StudentLiveTestVO {

        private int duration;
        private boolean isCorrect;

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public boolean isCorrect() {
            return isCorrect;
        }

        public void setCorrect(boolean correct) {
            isCorrect = correct;
        }
    }
}
