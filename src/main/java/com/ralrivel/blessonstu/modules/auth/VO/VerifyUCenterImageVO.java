/*
 * Holds one Base64 string for an image; nothing here decodes it, so turning it into a bitmap is
 * left to the caller.
 */
package com.ralrivel.blessonstu.modules.auth.VO;

import com.ralrivel.http.http.BaseResponseObj;

/**
 * 图片验证码：图片以 Base64 编码返回
 */
public class VerifyUCenterImageVO extends BaseResponseObj {

    private String base64Image;

    public String getBase64Image() {
        return base64Image;
    }

    public void setBase64Image(String base64Image) {
        this.base64Image = base64Image;
    }
}
