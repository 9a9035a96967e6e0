/*
 * Response body listing group members. Each entry holds both an app user id and a chat-service id
 * plus display and profile values, and nothing in it is derived or checked.
 */
package com.ralrivel.blessonstu.modules.clazz.vo;

import com.ralrivel.http.http.BaseResponseObj;

import java.util.List;

/**
 * 群成员列表
 */
public class PersonListVO extends BaseResponseObj {

    /**
     * The element class is named personBean in lower case; the list is null when not filled.
     */
    private List<personBean> list;

    public List<personBean> getList() {
        return list;
    }

    public void setList(List<personBean> list) {
        this.list = list;
    }

    /**
     * 一个成员：imUserId是环信用户id，roleType 2为学生，gender 1为男
     */
    public static class personBean {
        private String userId;
        /**
         * imUserId is the chat-service id and userId the app's own; the two are separate values.
         */
        private String imUserId;
        private String nickName;
        private String absImagePath;
        private String gradeName;
        private String address;
        /**
         * gender and roleType are primitive ints, so an absent value reads as 0, which matches
         * neither male (1) nor student (2).
         */
        private int gender;
        private int roleType;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getImUserId() {
            return imUserId;
        }

        public void setImUserId(String imUserId) {
            this.imUserId = imUserId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAbsImagePath() {
            return absImagePath;
        }

        public void setAbsImagePath(String absImagePath) {
            this.absImagePath = absImagePath;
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

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getRoleType() {
            return roleType;
        }

        public void setRoleType(int roleType) {
            this.roleType = roleType;
        }
    }
}
