/*
 * Response body carrying a single int flag, which defaults to 0.
 */
package com.ralrivel.blessonstu.modules.clazz.vo;

import com.ralrivel.http.http.BaseResponseObj;

/**
 * 是否有赠送礼包：flag为1时显示礼包入口
 */
public class GiftFlagVO extends BaseResponseObj {

    private int flag;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
