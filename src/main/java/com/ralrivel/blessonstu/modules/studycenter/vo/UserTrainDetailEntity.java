/*
 * Carries the full detail of one training as a mutable bean: its id and name, the lecturer list
 * and a single assistant teacher, lists of index, topic and chapter entries, and two int
 * positions. No method does more than store or return a field. Any field never set stays null, or
 * 0 for the ints. Every list getter hands back the very list object that was last set, so changes
 * a caller makes to it show through here.
 */
package com.ralrivel.blessonstu.modules.studycenter.vo;

import java.util.List;

public class UserTrainDetailEntity {
    /**
     * Defaults to 0 when never set; nothing here checks it against the size of indexList.
     */
    private int currentIndex;
    private int indexInterval;
    private List<UserTrainDetailIndexEntity> indexList;
    private List<UserTrainTeacherInfoEntity> lecturerTeachers;
    /**
     * Unlike lecturerTeachers, this holds one teacher rather than a list, and may be null.
     */
    private UserTrainTeacherInfoEntity assistantTeacher;
    private List<UserTrainDetailTopicEntity> topicList;
    private String trainId;
    private String trainName;
    private List<UserTrainDetailChapterEntity> chapterList;

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public int getIndexInterval() {
        return indexInterval;
    }

    public void setIndexInterval(int indexInterval) {
        this.indexInterval = indexInterval;
    }

    public List<UserTrainDetailIndexEntity> getIndexList() {
        return indexList;
    }

    public void setIndexList(List<UserTrainDetailIndexEntity> indexList) {
        this.indexList = indexList;
    }

    public List<UserTrainTeacherInfoEntity> getLecturerTeachers() {
        return lecturerTeachers;
    }

    public void setLecturerTeachers(List<UserTrainTeacherInfoEntity> lecturerTeachers) {
        this.lecturerTeachers = lecturerTeachers;
    }

    public UserTrainTeacherInfoEntity getAssistantTeacher() {
        return assistantTeacher;
    }

    public void setAssistantTeacher(UserTrainTeacherInfoEntity assistantTeacher) {
        this.assistantTeacher = assistantTeacher;
    }

    public List<UserTrainDetailTopicEntity> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<UserTrainDetailTopicEntity> topicList) {
        this.topicList = topicList;
    }

    public String getTrainId() {
        return trainId;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    public String getTrainName() {
        return trainName;
    }

    public void setTrainName(String trainName) {
        this.trainName = trainName;
    }

    public List<UserTrainDetailChapterEntity> getChapterList() {
        return chapterList;
    }

    public void setChapterList(List<UserTrainDetailChapterEntity> chapterList) {
        this.chapterList = chapterList;
    }
}
