/*
 * Carries a list of SpecialtyEntity items on a BaseResponseObj subclass through one getter and
 * setter pair.
 */
package com.ralrivel.blessonstu.modules.takecourse.vo;

import com.ralrivel.blessonstu.modules.takecourse.entity.SpecialtyEntity;
import com.ralrivel.http.http.BaseResponseObj;

import java.util.List;

/**
 * 课程大类vo
 *
 */
public class SpecialtyVo extends BaseResponseObj {

    /**
     * Null until setList runs; no copy is made.
     */
    private List<SpecialtyEntity> list;

    public List<SpecialtyEntity> getList() {
        return list;
    }

    public void setList(List<SpecialtyEntity> list) {
        this.list = list;
    }
}
