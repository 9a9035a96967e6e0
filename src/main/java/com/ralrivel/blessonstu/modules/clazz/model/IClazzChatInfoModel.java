/*
 * Model contract for loading a user's class groups. The map carries the request parameters and the
 * callback receives the ClazzCircleVO reply.
 */
package com.ralrivel.blessonstu.modules.clazz.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.clazz.vo.ClazzCircleVO;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IClazzChatInfoModel extends IAeduMvpModel {
    void getAllGroup(Map<String, String> map, CommonCallback<ClazzCircleVO> callback);
}
