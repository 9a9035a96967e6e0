/*
 * Callbacks through which the system-message presenter delivers a refreshed page, an appended page
 * or a failure message to the screen.
 */
package com.ralrivel.blessonstu.modules.clazz.view;

import com.ralrivel.blessonstu.modules.clazz.vo.SystemMessageVO;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IClazzSystemDetailView extends IAeduMvpView {
    void onRefreshFillData(SystemMessageVO systemMessageVO);

    void onLoadMoreFillData(SystemMessageVO systemMessageVO);

    void requestDataFail(String msg);
}
