/*
 * Model contract for loading a class's member list. The map carries the request parameters and the
 * callback receives the PersonListVO reply.
 */
package com.ralrivel.blessonstu.modules.clazz.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.clazz.vo.PersonListVO;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IClazzChatMembersListModel extends IAeduMvpModel {
    void refreshPersonList(Map<String, String> map, CommonCallback<PersonListVO> callback);
}
