/*
 * Adds a single code string to BaseResponseObj; the getter returns whatever was last set, or null
 * by default.
 */
package com.ralrivel.blessonstu.modules.auth.VO;

import com.ralrivel.http.http.BaseResponseObj;

/**
 * 找回密码时校验短信验证码的结果；code 在设置新密码时一并上传。
 */
public class CheckPasswordCodeVO extends BaseResponseObj {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
