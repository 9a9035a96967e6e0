/*
 * Response body holding the user's class groups and an unread message count.
 */
package com.ralrivel.blessonstu.modules.clazz.vo;

import com.ralrivel.http.http.BaseResponseObj;

import java.util.List;

/**
 * 班级圈（环信群）列表
 */
public class ClazzCircleVO extends BaseResponseObj {

    /**
     * Null when the response has no list, so callers must check before iterating.
     */
    private List<Group> list;

    /**
     * 未读消息数
     */
    private int unreadCount;

    /**
     * unreadCount has no setter, so it stays 0 unless its field is filled directly.
     */
    public int getUnreadCount() {
        return unreadCount;
    }

    public List<Group> getList() {
        return list;
    }

    public void setList(List<Group> list) {
        this.list = list;
    }

    /**
     * 一个群：groupId是环信群id
     */
    public static class Group {
        private String groupId;
        private String groupName;

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }
}
