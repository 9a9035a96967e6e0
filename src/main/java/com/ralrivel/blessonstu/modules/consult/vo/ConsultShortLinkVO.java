/*
 * Response body of the short-link request, adding shortUri to the fields BaseResponseObj already
 * carries.
 */
package com.ralrivel.blessonstu.modules.consult.vo;

import com.ralrivel.http.http.BaseResponseObj;

public class ConsultShortLinkVO extends BaseResponseObj {
    private String shortUri;

    public String getShortUri() {
        return shortUri;
    }

    public void setShortUri(String shortUri) {
        this.shortUri = shortUri;
    }
}
