/*
 * Holds a single url string; nothing here checks or opens it, so callers load the content
 * themselves.
 */
package com.ralrivel.blessonstu.modules.auth.VO;

import com.ralrivel.http.http.BaseResponseObj;

/**
 * 隐私条款摘要：弹窗内容从 url 加载
 */
public class PrivacyPolicySummaryVO extends BaseResponseObj {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
