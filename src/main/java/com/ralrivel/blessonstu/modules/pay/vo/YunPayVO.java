/*
 * Carries only the tn string from the server, beside the shared response base fields.
 */
package com.ralrivel.blessonstu.modules.pay.vo;

import com.ralrivel.http.http.BaseResponseObj;

/**
 * 云闪付下单：tn为银联的交易流水号，交给银联支付控件发起支付
 */
public class YunPayVO extends BaseResponseObj {

    private String tn;

    public String getTn() {
        return tn;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }
}
