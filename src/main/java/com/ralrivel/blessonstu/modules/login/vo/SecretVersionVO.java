/*
 * Carries one version string on a BaseResponseObj response. With no @SerializedName, Gson's
 * default naming binds it to the JSON key vesionCode.
 */
package com.ralrivel.blessonstu.modules.login.vo;

import com.ralrivel.http.http.BaseResponseObj;

/**
 * 隐私协议版本信息 实体类
 */

public class SecretVersionVO extends BaseResponseObj {

    /**
     * 版本号
     */
    private String vesionCode;

    public String getVesionCode() {
        return vesionCode;
    }

    public void setVesionCode(String vesionCode) {
        this.vesionCode = vesionCode;
    }
}
