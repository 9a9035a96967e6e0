/*
 * Wraps a list of UserTopicVO entries in the base response type, so a whole topic list arrives as
 * one response object.
 */
package com.ralrivel.blessonstu.modules.studycenter.vo;

import com.ralrivel.http.http.BaseResponseObj;

import java.util.List;

/**
 * 用户专题列表
 */
public class UserTopicListVO extends BaseResponseObj {
    private List<UserTopicVO> list;

    public List<UserTopicVO> getList() {
        return list;
    }

    public void setList(List<UserTopicVO> list) {
        this.list = list;
    }
}
