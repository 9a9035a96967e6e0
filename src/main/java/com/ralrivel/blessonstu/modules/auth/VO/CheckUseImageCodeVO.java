/*
 * Response body that adds isNeed to BaseResponseObj as a String, not a boolean, so it holds
 * whatever text the response supplies.
 */
package com.ralrivel.blessonstu.modules.auth.VO;

import com.ralrivel.http.http.BaseResponseObj;

public class CheckUseImageCodeVO extends BaseResponseObj {
    private String isNeed;

    public String getIsNeed() {
        return isNeed;
    }

    public void setIsNeed(String isNeed) {
        this.isNeed = isNeed;
    }
}
