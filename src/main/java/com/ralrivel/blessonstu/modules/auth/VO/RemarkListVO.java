/*
 * Carries one list of RemarkEntity from a response; the list is stored and returned as given, with
 * no copying and no filtering of checked items.
 */
package com.ralrivel.blessonstu.modules.auth.VO;

import com.ralrivel.blessonstu.modules.auth.entity.RemarkEntity;
import com.ralrivel.http.http.BaseResponseObj;

import java.util.List;

/**
 * 用户备注（兴趣标签）列表
 */
public class RemarkListVO extends BaseResponseObj {

    private List<RemarkEntity> remarkList;

    public List<RemarkEntity> getRemarkList() {
        return remarkList;
    }

    public void setRemarkList(List<RemarkEntity> remarkList) {
        this.remarkList = remarkList;
    }
}
