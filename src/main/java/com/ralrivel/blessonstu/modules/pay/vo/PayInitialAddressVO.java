/*
 * Wraps the single saved receiver record the server returns, held under the name object, beside
 * the shared response base fields.
 */
package com.ralrivel.blessonstu.modules.pay.vo;

import com.ralrivel.blessonstu.modules.pay.entity.ReceiverInfo;
import com.ralrivel.http.http.BaseResponseObj;

/**
 * 已保存的收货地址，用来预先填写地址表单
 */
public class PayInitialAddressVO extends BaseResponseObj {

    private ReceiverInfo object;

    public ReceiverInfo getObject() {
        return object;
    }

    public void setObject(ReceiverInfo object) {
        this.object = object;
    }
}
