/*
 * Adds one mobile string to the common response base class. It stays null until set and is not
 * checked.
 */
package com.ralrivel.blessonstu.modules.mine.entity;

import com.ralrivel.http.http.BaseResponseObj;

/**
 * 销户：账号绑定的手机号，没有绑定时为空
 */
public class CancellationMobileVO extends BaseResponseObj {

    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
