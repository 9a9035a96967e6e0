/*
 * Response object holding the help center link in helpUri, alongside the fields BaseResponseObj
 * supplies; it has no logic beyond accessors.
 */
package com.ralrivel.blessonstu.modules.mine.vo;

import com.ralrivel.http.http.BaseResponseObj;

/**
 * @文件描述： 获取帮助中心链接
 */
public class GetHelpCenterVo extends BaseResponseObj {

    /**
     * 帮助中心跳转的链接
     **/
    private String helpUri;

    public String getHelpUri() {
        return helpUri;
    }

    public void setHelpUri(String helpUri) {
        this.helpUri = helpUri;
    }
}
