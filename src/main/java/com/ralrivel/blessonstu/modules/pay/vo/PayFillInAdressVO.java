package com.ralrivel.blessonstu.modules.pay.vo;

import com.ralrivel.http.http.BaseResponseObj;

/**
 * 填写收货地址
 */
public class PayFillInAdressVO extends BaseResponseObj {
}
