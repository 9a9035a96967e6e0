/*
 * Model for the system message list: getSystemNews looks up IClazzService on each call and
 * enqueues getSystemNew with the given map, leaving all result handling to the caller's callback.
 */
package com.ralrivel.blessonstu.modules.clazz.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.clazz.service.IClazzService;
import com.ralrivel.blessonstu.modules.clazz.vo.SystemMessageVO;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

public class ClazzSystemDetailModel implements IClazzSystemDetailModel {

    @Override
    public void getSystemNews(Map<String, Object> map, CommonCallback<SystemMessageVO> callback) {
        ApiServiceManager.getService(IClazzService.class).getSystemNew(map).enqueue(callback);
    }
}
