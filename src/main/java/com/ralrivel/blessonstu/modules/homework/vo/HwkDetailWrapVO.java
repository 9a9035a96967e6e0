/*
 * Carries one HwkDetailVO as the object payload of a BaseResponseObj response, read and replaced
 * through getObject and setObject.
 */
package com.ralrivel.blessonstu.modules.homework.vo;

import com.ralrivel.http.http.BaseResponseObj;

/**
 * 作业详情信息包装类
 */

public class HwkDetailWrapVO extends BaseResponseObj {

    private HwkDetailVO object;

    public HwkDetailVO getObject() {
        return object;
    }

    public void setObject(HwkDetailVO object) {
        this.object = object;
    }
}
