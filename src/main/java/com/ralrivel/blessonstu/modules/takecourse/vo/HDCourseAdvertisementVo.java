/*
 * Carries a list of HDCourseAdvertisementEntity items on a BaseResponseObj subclass, in the same
 * single-list shape as AdvertisementVo.
 */
package com.ralrivel.blessonstu.modules.takecourse.vo;

import com.ralrivel.blessonstu.modules.takecourse.entity.HDCourseAdvertisementEntity;
import com.ralrivel.http.http.BaseResponseObj;

import java.util.List;

/**
 * 好订课 轮播vo
 */
public class HDCourseAdvertisementVo extends BaseResponseObj {

    /**
     * Null until setList is called.
     */
    private List<HDCourseAdvertisementEntity> list;

    public List<HDCourseAdvertisementEntity> getList() {
        return list;
    }

    public void setList(List<HDCourseAdvertisementEntity> list) {
        this.list = list;
    }
}
