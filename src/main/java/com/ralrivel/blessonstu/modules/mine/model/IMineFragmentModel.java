/*
 * Contract for the mine screen: it fetches a help address and refreshes the class chat list, typed
 * as ClazzCircleVO.
 */
package com.ralrivel.blessonstu.modules.mine.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.clazz.vo.ClazzCircleVO;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IMineFragmentModel extends IAeduMvpModel{

    void getHelpUri(CommonCallback callback);

    void refreshChatList(CommonCallback<ClazzCircleVO> callback);
}
