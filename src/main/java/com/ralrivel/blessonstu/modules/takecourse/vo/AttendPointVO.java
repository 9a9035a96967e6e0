/*
 * Wraps a list of RedPointEntity items in a BaseResponseObj subclass; the list is set and read
 * only through its accessors.
 */
package com.ralrivel.blessonstu.modules.takecourse.vo;

import com.ralrivel.blessonstu.modules.takecourse.entity.RedPointEntity;
import com.ralrivel.http.http.BaseResponseObj;

import java.util.List;

/**
 * 领取红点签到返回Vo
 */
public class AttendPointVO extends BaseResponseObj {

    /**
     * Null until setList is called.
     */
    private List<RedPointEntity> list;

    public List<RedPointEntity> getList() {
        return list;
    }

    public void setList(List<RedPointEntity> list) {
        this.list = list;
    }
}
