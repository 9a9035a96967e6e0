/*
 * Response body carrying the single page address to open, or null when unset.
 */
package com.ralrivel.blessonstu.modules.clazz.vo;

import com.ralrivel.http.http.BaseResponseObj;

/**
 * 第三方项目详情：url为要打开的页面地址
 */
public class ThirdProgramDetailVO extends BaseResponseObj {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
