/*
 * Callbacks for the mine screen: a loaded ClazzCircleVO, data request failure with a message, and
 * either a help-center URL on success or a message on failure.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import com.ralrivel.blessonstu.modules.clazz.vo.ClazzCircleVO;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * 我的视图接口。
 *
 */
public interface IMineFragment extends IAeduMvpView {
    void refreshChatListSuc(ClazzCircleVO clazzCircleVO);

    void requestDataFail(String msg);

    void onHelpCenterSuccess(String helpCenterUrl);

    void onHelpCenterError(String msg);
}
