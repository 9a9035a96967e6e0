/*
 * Requests the member list of a class by passing the parameter map to the IClazzService obtained
 * from ApiServiceManager and queueing the call.
 */
package com.ralrivel.blessonstu.modules.clazz.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.clazz.service.IClazzService;
import com.ralrivel.blessonstu.modules.clazz.vo.PersonListVO;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

public class ClazzChatMembersListModel implements IClazzChatMembersListModel {

    @Override
    public void refreshPersonList(Map<String, String> map, CommonCallback<PersonListVO> callback) {
        // Nothing is returned here, and the outcome reaches the caller only through the callback.
        ApiServiceManager.getService(IClazzService.class).refreshPersonList(map).enqueue(callback);

    }
}
