/*
 * Holds one list of AreaEntity read from a response; the getter returns the stored list as is, or
 * null if it was never set.
 */
package com.ralrivel.blessonstu.modules.auth.VO;

import com.ralrivel.blessonstu.modules.auth.entity.AreaEntity;
import com.ralrivel.http.http.BaseResponseObj;

import java.util.List;

/**
 * 某一级区域下的子区域列表
 */
public class AreaListVO extends BaseResponseObj {

    private List<AreaEntity> list;

    public List<AreaEntity> getList() {
        return list;
    }

    public void setList(List<AreaEntity> list) {
        this.list = list;
    }
}
