/*
 * Carries a list of TrailCourseImgEntity items on a BaseResponseObj subclass through a plain
 * getter and setter.
 */
package com.ralrivel.blessonstu.modules.takecourse.vo;

import com.ralrivel.blessonstu.modules.takecourse.entity.TrailCourseImgEntity;
import com.ralrivel.http.http.BaseResponseObj;

import java.util.List;

/**
 * 体验课轮播vo
 */
public class TrailCourseImgVo extends BaseResponseObj {

    /**
     * Null until setList is called.
     */
    private List<TrailCourseImgEntity> list;

    public List<TrailCourseImgEntity> getList() {
        return list;
    }

    public void setList(List<TrailCourseImgEntity> list) {
        this.list = list;
    }
}
