/*
 * Requests a user's class groups by passing the parameter map to the IClazzService obtained from
 * ApiServiceManager and queueing the call.
 */
package com.ralrivel.blessonstu.modules.clazz.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.clazz.service.IClazzService;
import com.ralrivel.blessonstu.modules.clazz.vo.ClazzCircleVO;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

public class ClazzChatInfoModel implements IClazzChatInfoModel{
    @Override
    public void getAllGroup(Map<String, String> map, CommonCallback<ClazzCircleVO> callback) {
        // The method returns at once, and the reply or error reaches the caller only through the
        // callback.
        ApiServiceManager.getService(IClazzService.class).getAllGroup(map).enqueue(callback);
    }
}
