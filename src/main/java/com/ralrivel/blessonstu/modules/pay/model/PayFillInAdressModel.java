/*
 * Backs the address form with three enqueued requests. Submitting and prefetching an address go to
 * the pay service with the caller's map, while the area list comes from the mine service with no
 * parameters. No state is kept, and each call fetches its own service.
 */
package com.ralrivel.blessonstu.modules.pay.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.mine.service.IHttpMineService;
import com.ralrivel.blessonstu.modules.pay.service.IPayService;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

public class PayFillInAdressModel implements IPayFillInAdressModel {
    @Override
    public void commitAdress(Map<String, String> map, CommonCallback callback) {
        ApiServiceManager.getService(IPayService.class).commitAdress(map).enqueue(callback);
    }

    @Override
    public void getInitialAddress(Map<String, String> map, CommonCallback callback) {
        ApiServiceManager.getService(IPayService.class).getInitialAdress(map).enqueue(callback);
    }

    @Override
    public void getAllArea(CommonCallback callback) {
        ApiServiceManager.getService(IHttpMineService.class).getAllArea().enqueue(callback);
    }
}
