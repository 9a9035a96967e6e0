/*
 * Contract for the address form: submitting an address, loading a prefilled one and fetching the
 * area list, which PayFillInAdressModel gets from the mine service rather than the pay service.
 */
package com.ralrivel.blessonstu.modules.pay.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IPayFillInAdressModel extends IAeduMvpModel {
    void commitAdress(Map<String, String> map, CommonCallback callback);

    void getInitialAddress(Map<String,String> map, CommonCallback callback);

    void getAllArea(CommonCallback callback);
}
