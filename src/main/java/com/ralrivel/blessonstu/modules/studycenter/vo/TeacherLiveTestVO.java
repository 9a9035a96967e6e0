/*
 * A Serializable record of one exam question in a test. It holds the ids of the train, topic,
 * activity, exam and exam question, plus learn mode, sync flag, state, sequence number, and
 * creation and end times. It derives two display strings. getAnswerDuration gives the time from
 * createTime to endTime. getLearnModeLabel gives the label of the LearnModeEnum matching
 * learnMode.
 */
package com.ralrivel.blessonstu.modules.studycenter.vo;

import com.ralrivel.blessonstu.dict.LearnModeEnum;

import java.io.Serializable;
import java.util.Date;

public class TeacherLiveTestVO implements Serializable {


    //	id 主键
    private String  id;
    //	trainId 培训ID
    private String  trainId;
    //	trainTopicId 专题ID
    private String  trainTopicId;
    //	trainActivityId 活动ID
    private String  trainActivityId;
    //	examId 课内测ExamId
    private String  examId;
    //	examQuestionId 课内测试题ExamQuestionId
    private String  examQuestionId;
    private Integer learnMode;
    private Integer isSync;
    private Date endTime;
    private Date createTime;
    private Integer state;
    //	examQuestionSequence  试题编号
    private Integer examQuestionSequence;

    // 作答时长
    public String getAnswerDuration() {
        // Whole seconds between createTime and endTime, split into minutes and seconds; for times
        // 125000 ms apart that is 125 s, giving "2分5秒". The millisecond gap is divided before the
        // int cast, so fractions of a second are dropped. While endTime is null the result is "";
        // once it is set, createTime must also be set or the subtraction fails.
        if (endTime != null) {
            int duration = (int) ((endTime.getTime() - createTime.getTime()) / 1000);
            return duration / 60 + "分" + duration % 60 + "秒";
        } else {
            return "";
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    public String getTrainId() {
        return this.trainId;
    }

    public void setTrainTopicId(String trainTopicId) {
        this.trainTopicId = trainTopicId;
    }

    public String getTrainTopicId() {
        return this.trainTopicId;
    }

    public void setTrainActivityId(String trainActivityId) {
        this.trainActivityId = trainActivityId;
    }

    public String getTrainActivityId() {
        return this.trainActivityId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getExamId() {
        return this.examId;
    }

    public void setExamQuestionId(String examQuestionId) {
        this.examQuestionId = examQuestionId;
    }

    public String getExamQuestionId() {
        return this.examQuestionId;
    }

    public void setLearnMode(Integer learnMode) {
        this.learnMode = learnMode;
    }

    public Integer getLearnMode() {
        return this.learnMode;
    }

    public String getLearnModeLabel() {
        LearnModeEnum lme = LearnModeEnum.parse(this.learnMode);
        // When parse yields null, an empty string is returned instead, so the label is never null.
        if (lme != null) {
            return lme.getLabel();
        } else {
            return "";
        }
    }

    public void setIsSync(Integer isSync) {
        this.isSync = isSync;
    }

    public Integer getIsSync() {
        return this.isSync;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getExamQuestionSequence() {
        return examQuestionSequence;
    }

    public void setExamQuestionSequence(Integer examQuestionSequence) {
        this.examQuestionSequence = examQuestionSequence;
    }
}
