/*
 * Response holder for a submitted order. It adds five independent fields to BaseResponseObj: four
 * strings for payment details and one boolean flag, each read and written through its own getter
 * and setter with no logic between them.
 */
package com.ralrivel.blessonstu.modules.pay.vo;

import com.ralrivel.http.http.BaseResponseObj;

/**
 * 提交订单
 */
public class PayCommitOrderVO extends BaseResponseObj {
    private String payInfo;
    private String paymentParams;
    //用于判断该订单是否为e点付订单
    private boolean cedupay;
    //这个字段是支付中心的订单号
    private String payCenterOrderNo;
    /**
     * Like the other strings here, cdata stays null until its setter runs, because this class
     * fills no defaults.
     */
    private String cdata;
    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public String getPaymentParams() {
        return paymentParams;
    }

    public void setPaymentParams(String paymentParams) {
        this.paymentParams = paymentParams;
    }

    public boolean isCedupay() {
        return cedupay;
    }

    public void setCedupay(boolean cedupay) {
        this.cedupay = cedupay;
    }


    public String getPayCenterOrderNo() {
        return payCenterOrderNo;
    }

    public void setPayCenterOrderNo(String payCenterOrderNo) {
        this.payCenterOrderNo = payCenterOrderNo;
    }

    public String getCdata() {
        return cdata;
    }

    public void setCdata(String cdata) {
        this.cdata = cdata;
    }

}
