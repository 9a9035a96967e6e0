/*
 * Holds one record of a student's answer to an exam question, with ids linking it to the train,
 * topic, activity, exam, class and group, and fields for timing, score, sync and correctness.
 * Beyond plain accessors it derives three views. getAnswers lazily parses answerJson into a list
 * of integers and caches it. durationStr formats duration as minutes and seconds. isRight and
 * getRigthCount turn the integer isCorrect flag into a boolean and a 0-or-1 count.
 */
package com.ralrivel.blessonstu.modules.studycenter.vo;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.List;

public class StudentLiveTestVO {
    /**
     * Raw answer text; only a value starting with "[" is ever parsed into answers.
     */
    private String        answerJson;
    /**
     * Cache filled from answerJson by getAnswers; there is no setter, so inside this class that
     * parse is the only way it gets a value.
     */
    private List<Integer> answers;
    private Integer       duration;
    private Date          enterTime;
    private String        examId;
    private String        examQuestionId;
    private Integer       examQuestionSequence;
    private String        groupId;
    private String        id;
    private Integer       isCorrect;
    private Integer       isSync;
    private String        klassId;
    private Integer       learnMode;
    private Double        score;
    private String        studentId;
    private Date          submitTime;
    private Integer       submited;
    private String        teacherLiveTestId;
    private String        trainActivityId;
    private String        trainId;
    private String        trainTopicId;
    /**
     * user_train_id
     */
    private String userTrainId;

    public List<Integer> getAnswers() {
        // The parse runs only when nothing is cached yet and answerJson starts with "["; later
        // calls return the cached list. The cache is never cleared, so once "[1,3]" has produced
        // [1, 3], a later setAnswerJson does not change what this returns. Null text, or text not
        // starting with "[", leaves the result null. fastjson throws if bracketed text is not a
        // valid integer array.
        if (answers == null && answerJson != null && answerJson.startsWith("[")) {
             answers =  JSON.parseArray(answerJson, Integer.class);
        }
        return answers;
    }

    /**
     * Reads duration as seconds and splits it by integer division and remainder, so 125 gives
     * "2′5″" and 59 gives "0′59″". An unset duration returns null, not an empty string.
     */
    public String durationStr() {
        if (duration == null) {
            return null;
        } else {
            return duration / 60 + "′" + duration % 60 + "″";
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getKlassId() {
        return klassId;
    }

    public void setKlassId(String klassId) {
        this.klassId = klassId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getTrainActivityId() {
        return trainActivityId;
    }

    public void setTrainActivityId(String trainActivityId) {
        this.trainActivityId = trainActivityId;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public Date getEnterTime() {
        return enterTime;
    }

    public void setEnterTime(Date enterTime) {
        this.enterTime = enterTime;
    }

    public Date getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(Date submitTime) {
        this.submitTime = submitTime;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Integer getSubmited() {
        return submited;
    }

    public void setSubmited(Integer submited) {
        this.submited = submited;
    }

    public Integer getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(Integer isCorrect) {
        this.isCorrect = isCorrect;
    }

    public boolean isRight() {
        // Unboxes isCorrect and compares it with 1, so isCorrect must be set before calling; any
        // value other than 1 counts as not right.
        return isCorrect == 1;
    }

    public int getRigthCount() {
        // Gives 1 for a correct answer and 0 otherwise, so summing it over a list of records
        // counts the correct answers; like isRight, it needs a non-null isCorrect.
        return isCorrect == 1 ? 1 : 0;
    }

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public Integer getIsSync() {
        return isSync;
    }

    public void setIsSync(Integer isSync) {
        this.isSync = isSync;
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

    public String getAnswerJson() {
        return answerJson;
    }

    public void setAnswerJson(String answerJson) {
        this.answerJson = answerJson;
    }

    public Integer getLearnMode() {
        return learnMode;
    }

    public void setLearnMode(Integer learnMode) {
        this.learnMode = learnMode;
    }

    public Integer getExamQuestionSequence() {
        return examQuestionSequence;
    }

    public void setExamQuestionSequence(Integer examQuestionSequence) {
        this.examQuestionSequence = examQuestionSequence;
    }

    public String getUserTrainId() {
        return userTrainId;
    }

    public void setUserTrainId(String userTrainId) {
        this.userTrainId = userTrainId;
    }
}
