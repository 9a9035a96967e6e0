package com.ralrivel.blessonstu.modules.pay.vo;

import com.ralrivel.http.http.BaseResponseObj;

/**
 * 取消订单Vo
 */
public class PayCancelOrderVo extends BaseResponseObj {
}
