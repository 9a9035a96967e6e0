/*
 * Response body for a mobile-number check, adding one wxMessage string to the fields inherited
 * from BaseResponseObj.
 */
package com.ralrivel.blessonstu.modules.auth.VO;

import com.ralrivel.http.http.BaseResponseObj;

public class CheckMobileVO extends BaseResponseObj {
    private String wxMessage;

    public String getWxMessage() {
        return wxMessage;
    }

    public void setWxMessage(String wxMessage) {
        this.wxMessage = wxMessage;
    }
}
