/*
 * Callbacks for revoking a submitted cancellation, success or failure, and for logout completion.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * 注销成功，撤销账户
 */
public interface IWrittenOffSubmitSuccView extends IAeduMvpView {
    void revokeSucc();
    void revokeFail();
    void logoutComplete();
}
