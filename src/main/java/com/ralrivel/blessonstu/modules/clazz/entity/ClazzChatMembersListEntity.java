/*
 * Plain holder for one class chat member's display data. Nothing in it computes a value, so
 * sortLetters stays null unless the code that builds the entity sets it, and roleType stays 0.
 */
package com.ralrivel.blessonstu.modules.clazz.entity;

/**
 * 班级成员列表中的一个成员；sortLetters为名字拼音的首字母（A-Z，其余为"#"），列表按它分组
 */
public class ClazzChatMembersListEntity {

    private String name;
    private String sortLetters;
    private String avatarUrl;
    /** 环信用户id */
    private String id;
    /**
     * userId is a separate field from id, which holds the chat-service id.
     */
    private String userId;
    private String gradeName;
    private String address;
    /**
     * gender is a String here, while PersonListVO.personBean holds it as an int, so copying
     * between the two needs a conversion.
     */
    private String gender;
    /**
     * roleType is a primitive int, so it reads as 0 until set.
     */
    private int roleType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }
}
