/*
 * Carries one class chat group's data: the group id and name, a member count, a class id, a
 * question-time label, an assistant image path, and an optional conversation object from the
 * Hyphenate chat SDK. The constructors each fill a different subset of these. Fields a constructor
 * skips keep Java defaults, null for references and 0 for userNumber. groupId, groupName,
 * userNumber and emConversation are public, so callers can read them directly as well as through
 * the getters.
 */
package com.ralrivel.blessonstu.modules.clazz.entity;

import com.hyphenate.chat.EMConversation;

public class ClazzChatEntity {
    public String groupId;
    public String groupName;
   //班级人数
    public int userNumber;

    private String clazzId;
    private String questionTimeLabel;
    private String absAssistantImagePath;

    public String getQuestionTimeLabel() {
        return questionTimeLabel;
    }

    public void setQuestionTimeLabel(String questionTimeLabel) {
        this.questionTimeLabel = questionTimeLabel;
    }

    /**
     * Stays null unless a constructor or setEmConversation supplies a conversation.
     */
    public EMConversation emConversation;

    /**
     * Fills every field except emConversation, which stays null.
     */
    public ClazzChatEntity(String groupId, String groupName, int userNumber, String clazzId, String questionTimeLabel, String absAssistantImagePath) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.userNumber = userNumber;
        this.clazzId = clazzId;
        this.questionTimeLabel = questionTimeLabel;
        this.absAssistantImagePath = absAssistantImagePath;
    }

    /**
     * Sets only the id and conversation, so groupName stays null and userNumber stays 0.
     */
    public ClazzChatEntity(String groupId, EMConversation emConversation) {
        this.groupId = groupId;
        this.emConversation = emConversation;
    }

    public ClazzChatEntity(String groupId, String groupName, EMConversation emConversation) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.emConversation = emConversation;
    }

    public ClazzChatEntity(String groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    /**
     * Leaves every field at its default, to be filled later through the setters or public fields.
     */
    public ClazzChatEntity() {
    }

    public ClazzChatEntity(String groupId, String groupName, int userNumber) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.userNumber = userNumber;
    }

    public String getAbsAssistantImagePath() {
        return absAssistantImagePath;
    }

    public void setAbsAssistantImagePath(String absAssistantImagePath) {
        this.absAssistantImagePath = absAssistantImagePath;
    }

    public String getClazzId() {
        return clazzId;
    }

    public void setClazzId(String clazzId) {
        this.clazzId = clazzId;
    }

    public int getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(int userNumber) {
        this.userNumber = userNumber;
    }

    /**
     * Sets only the conversation, so groupId and groupName stay null.
     */
    public ClazzChatEntity(EMConversation emConversation) {
        this.emConversation = emConversation;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public EMConversation getEmConversation() {
        return emConversation;
    }

    public void setEmConversation(EMConversation emConversation) {
        this.emConversation = emConversation;
    }
}
