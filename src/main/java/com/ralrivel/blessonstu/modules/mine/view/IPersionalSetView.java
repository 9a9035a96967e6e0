/*
 * Reports only whether a change succeeded or failed; neither callback carries data.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * 个人资料接口层
 */
public interface IPersionalSetView extends IAeduMvpView {
    void changeSucc();
    void changeFail();
}
