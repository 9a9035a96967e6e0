/*
 * Response to the info-update request, adding a hasGifts flag and an actionId string to the fields
 * of BaseResponseObj.
 */
package com.ralrivel.blessonstu.modules.auth.VO;

import com.ralrivel.http.http.BaseResponseObj;

public class UpDataInfoVO extends BaseResponseObj {


    /**
     * Reads false if the response never sets it.
     */
    private boolean hasGifts;

    public boolean isHasGifts() {
        return hasGifts;
    }

    public void setHasGifts(boolean hasGifts) {
        this.hasGifts = hasGifts;
    }

    /**
     * The names hasGifts and actionId match the key strings AuthConstant.HAS_GIFT and
     * AuthConstant.ACTION_ID.
     */
    private String  actionId;

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }




}
