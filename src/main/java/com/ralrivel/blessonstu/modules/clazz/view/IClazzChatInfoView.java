/*
 * MVP view contract for chat info: refresh receives the loaded groups, and requesChatInfoFail
 * receives a failure message.
 */
package com.ralrivel.blessonstu.modules.clazz.view;

import com.ralrivel.blessonstu.modules.clazz.vo.ClazzCircleVO;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IClazzChatInfoView extends IAeduMvpView {
    void refresh(List<ClazzCircleVO.Group> data);

    void requesChatInfoFail(String s);
}
