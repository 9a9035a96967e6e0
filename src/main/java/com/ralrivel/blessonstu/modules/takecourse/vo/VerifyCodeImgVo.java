/*
 * Response holding a single string for the captcha image; the value is stored and returned
 * unchanged, with no decoding or checking here.
 */
package com.ralrivel.blessonstu.modules.takecourse.vo;

import com.ralrivel.http.http.BaseResponseObj;

/**
 * 图片验证码vo: the captcha image as Base64 text.
 */
public class VerifyCodeImgVo extends BaseResponseObj {

    private String base64Image;

    public String getBase64Image() {
        return base64Image;
    }

    public void setBase64Image(String base64Image) {
        this.base64Image = base64Image;
    }
}
