/*
 * Model contract for fetching system messages with a map of query parameters, delivering the
 * SystemMessageVO through a CommonCallback.
 */
package com.ralrivel.blessonstu.modules.clazz.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.clazz.vo.SystemMessageVO;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IClazzSystemDetailModel extends IAeduMvpModel {
    void getSystemNews(Map<String, Object> map, CommonCallback<SystemMessageVO> callback);
}
