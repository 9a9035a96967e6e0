/*
 * Plain holder for one chat partner's nickname and avatar URL under their userId, with an optional
 * row id; no field is checked or derived.
 */
package com.ralrivel.blessonstu.modules.clazz.entity;

/**
 * 单人聊天对象的本地记录（表CHAT_SINGLE_BEAN，见ChatSingleBeanDao）：环信用户id对应的昵称与头像
 */
public class ChatSingleBean {

    /**
     * Boxed, so it can stay null, unlike a primitive long.
     */
    private Long id;
    private String nickName;
    private String userId;
    private String avatarUrl;

    public ChatSingleBean() {
    }

    /**
     * Stores all four values as given; the no-arg constructor leaves every field null.
     */
    public ChatSingleBean(Long id, String nickName, String userId, String avatarUrl) {
        this.id = id;
        this.nickName = nickName;
        this.userId = userId;
        this.avatarUrl = avatarUrl;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
