package com.ralrivel.blessonstu.modules.takecourse.vo;

import com.ralrivel.http.http.BaseResponseObj;

/**
 * 获取St: the service ticket for an OEM order, appended to the OEM web page URL.
 */
public class GetStVO extends BaseResponseObj {

    private String st;

    public String getSt() {
        return st;
    }

    public void setSt(String st) {
        this.st = st;
    }
}
