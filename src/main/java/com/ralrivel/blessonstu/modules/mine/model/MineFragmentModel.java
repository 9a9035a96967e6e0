/*
 * Mine screen model backed by two services: the help address comes from the mine HTTP service and
 * the chat list refresh from the class service. Both calls are enqueued and answer through the
 * given callback.
 */
package com.ralrivel.blessonstu.modules.mine.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.clazz.service.IClazzService;
import com.ralrivel.blessonstu.modules.clazz.vo.ClazzCircleVO;
import com.ralrivel.blessonstu.modules.mine.service.IHttpMineService;
import com.ralrivel.http.ApiServiceManager;

public class MineFragmentModel implements IMineFragmentModel {


    @Override
    public void getHelpUri(CommonCallback callback) {
        // The interface method is named getHelpUri, while the service method it calls is
        // getHelpUrl.
        ApiServiceManager.getService(IHttpMineService.class).getHelpUrl().enqueue(callback);
    }

    @Override
    public void refreshChatList(CommonCallback<ClazzCircleVO> callback) {
        ApiServiceManager.getService(IClazzService.class).refreshChatList().enqueue(callback);
    }


}
