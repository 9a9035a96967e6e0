/*
 * Holds a list of TrailCourseEntity items plus an invite count on a BaseResponseObj subclass; the
 * two fields are set independently.
 */
package com.ralrivel.blessonstu.modules.takecourse.vo;

import com.ralrivel.blessonstu.modules.takecourse.entity.TrailCourseEntity;
import com.ralrivel.http.http.BaseResponseObj;

import java.util.List;

/**
 * 体验课vo
 */
public class TrailCourseVo extends BaseResponseObj {

    private List<TrailCourseEntity> list;

    public List<TrailCourseEntity> getList() {
        return list;
    }

    public void setList(List<TrailCourseEntity> list) {
        this.list = list;
    }
    /**
     * Declared after the list accessors; it defaults to 0 and is not derived from the list's size.
     */
    private int inviteCount;

    public int getInviteCount() {
        return inviteCount;
    }

    public void setInviteCount(int inviteCount) {
        this.inviteCount = inviteCount;
    }
}
