/*
 * Holds the values of one live evaluation as a mutable bean: two integer scores, a comment, a tag
 * string and several id strings. Each has a plain getter and setter with no checks or conversion.
 */
package com.ralrivel.blessonstu.modules.studycenter.entity;

public class LiveEvaluateEntity {
    private String teacherActivityId;
    private String klassId;
    private String comment;
    /**
     * An int defaults to 0, so a score that was never set reads the same as a score of 0; the same
     * holds for teacherScore.
     */
    private int liveScore;
    private String trainId;
    private String trainActivityId;
    private int teacherScore;
    /**
     * Kept as a single String; nothing here splits, trims or checks it.
     */
    private String liveCommentTag;

    public String getLiveCommentTag() {
        return liveCommentTag;
    }

    public void setLiveCommentTag(String liveCommentTag) {
        this.liveCommentTag = liveCommentTag;
    }

    public int getTeacherScore() {
        return teacherScore;
    }

    public void setTeacherScore(int teacherScore) {
        this.teacherScore = teacherScore;
    }

    public String getTeacherActivityId() {
        return teacherActivityId;
    }

    public void setTeacherActivityId(String teacherActivityId) {
        this.teacherActivityId = teacherActivityId;
    }

    public String getKlassId() {
        return klassId;
    }

    public void setKlassId(String klassId) {
        this.klassId = klassId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getLiveScore() {
        return liveScore;
    }

    public void setLiveScore(int liveScore) {
        this.liveScore = liveScore;
    }

    public String getTrainId() {
        return trainId;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    public String getTrainActivityId() {
        return trainActivityId;
    }

    public void setTrainActivityId(String trainActivityId) {
        this.trainActivityId = trainActivityId;
    }
}
