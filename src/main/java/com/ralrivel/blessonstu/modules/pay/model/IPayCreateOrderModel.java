/*
 * Contract for submitting an order confirmation; PayCreateOrderModel passes the map unchanged to
 * the pay service and enqueues it.
 */
package com.ralrivel.blessonstu.modules.pay.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IPayCreateOrderModel  extends IAeduMvpModel{
    void confirmOrder(Map<String, String> map, CommonCallback callback);
}
