/*
 * Response wrapper carrying the full province list; any status fields come from BaseResponseObj.
 */
package com.ralrivel.blessonstu.modules.mine.vo;

import com.ralrivel.blessonstu.modules.mine.entity.ProvinceBean;
import com.ralrivel.http.http.BaseResponseObj;

import java.util.List;

/**
 * 所有地区：省、市、区县三层的树
 */
public class AreaVO extends BaseResponseObj {

    /**
     * Stays null until a response sets it, so callers must handle a missing list.
     */
    private List<ProvinceBean> list;

    public List<ProvinceBean> getList() {
        return list;
    }

    public void setList(List<ProvinceBean> list) {
        this.list = list;
    }
}
