/*
 * Holds the list of order-cancellation reasons as CannelOrderReason entries, adding that one list
 * field to BaseResponseObj behind a plain getter and setter with no checks.
 */
package com.ralrivel.blessonstu.modules.pay.vo;

import com.ralrivel.blessonstu.modules.pay.entity.CannelOrderReason;
import com.ralrivel.http.http.BaseResponseObj;

import java.util.List;

/**
 * 获取取消订单原因
 */
public class CancleReasonsVO extends BaseResponseObj {

    private List<CannelOrderReason> cannelOrderReasons;

    public List<CannelOrderReason> getCannelOrderReasons() {
        return cannelOrderReasons;
    }

    public void setCannelOrderReasons(List<CannelOrderReason> cannelOrderReasons) {
        this.cannelOrderReasons = cannelOrderReasons;
    }
}
