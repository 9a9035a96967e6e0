/*
 * Plain mutable holder for one user record: a nullable id, the user id and a nickname, with no
 * logic or validation.
 */
package com.ralrivel.db.entities;

/**
 * 在本机登录过的用户（表USER，见UserDao）
 */
public class User {

    private Long id;
    private String userId;
    private String nickName;

    public User() {
    }

    /**
     * Arguments in field order: id, userId, nickName.
     */
    public User(Long id, String userId, String nickName) {
        this.id = id;
        this.userId = userId;
        this.nickName = nickName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
