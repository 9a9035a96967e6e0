/*
 * Fetches short links in bulk by sending the given parameter map through the short-link service
 * and passing the caller's callback to the asynchronous enqueue.
 */
package com.ralrivel.blessonstu.modules.consult.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.consult.service.IConsultShortLinkService;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

public class ConsultModel implements IConsultModel {
    private IConsultShortLinkService mConsultShortLinkService = ApiServiceManager.getService(IConsultShortLinkService.class);

    @Override
    public void getBlukShortLinks(Map<String, String> params, CommonCallback common) {
        mConsultShortLinkService.shortLinkList(params).enqueue(common);
    }
}
