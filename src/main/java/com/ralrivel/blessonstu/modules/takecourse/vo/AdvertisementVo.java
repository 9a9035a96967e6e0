/*
 * Carries a list of AdvertisementEntity items alongside whatever BaseResponseObj holds, through
 * one getter and setter pair.
 */
package com.ralrivel.blessonstu.modules.takecourse.vo;

import com.ralrivel.blessonstu.modules.takecourse.entity.AdvertisementEntity;
import com.ralrivel.http.http.BaseResponseObj;

import java.util.List;

/**
 * 轮播vo
 *
 */
public class AdvertisementVo extends BaseResponseObj {

    /**
     * Null until setList runs; getList hands back that same reference without copying.
     */
    private List<AdvertisementEntity> list;

    public List<AdvertisementEntity> getList() {
        return list;
    }

    public void setList(List<AdvertisementEntity> list) {
        this.list = list;
    }
}
