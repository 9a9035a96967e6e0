/*
 * Fetches the gift list over HTTP for the presenter. The constructor obtains the gift service
 * once, and requstGiftList enqueues an asynchronous call with the given parameters, handing the
 * reply to the caller's callback.
 */
package com.ralrivel.blessonstu.modules.gift.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.gift.service.IHttpGiftService;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

public class GiftPacksModel implements IGiftPacksModel {
    private IHttpGiftService iHttpGiftService;

    public GiftPacksModel() {
        this.iHttpGiftService = ApiServiceManager.getService(IHttpGiftService.class);
    }

    @Override
    public void requstGiftList(Map<String, String>  requestBody, CommonCallback commonCallback) {
        // enqueue returns at once; the result reaches the caller only through commonCallback.
        iHttpGiftService.requstGiftList(requestBody).enqueue(commonCallback);
    }
}
