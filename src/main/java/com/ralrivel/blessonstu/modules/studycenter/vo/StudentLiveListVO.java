/*
 * Response holding a list of StudentLiveListEntity. The getter returns the stored list itself,
 * which is null until set.
 */
package com.ralrivel.blessonstu.modules.studycenter.vo;

import com.ralrivel.blessonstu.modules.studycenter.entity.StudentLiveListEntity;
import com.ralrivel.http.http.BaseResponseObj;

import java.util.List;

public class StudentLiveListVO extends BaseResponseObj {


    private List<StudentLiveListEntity> list;

    public List<StudentLiveListEntity> getList() {
        return list;
    }

    public void setList(List<StudentLiveListEntity> list) {
        this.list = list;
    }
}
