/*
 * Contract for cancelling an existing order and fetching cancellation reasons;
 * PayExistedOrderModel forwards each map to the pay service and returns results through the given
 * callback.
 */
package com.ralrivel.blessonstu.modules.pay.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.pay.vo.CancleReasonsVO;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IPayExistedOrderModel extends IAeduMvpModel {
    void cancelOrder(Map<String, String> map, CommonCallback callback);

    /**
     * Only this method types its callback, to CancleReasonsVO.
     */
    void listCannelOrderReasons(Map map, CommonCallback<CancleReasonsVO> callback);

    void cancelOrderv2(Map<String, String> map, CommonCallback callback);

}
