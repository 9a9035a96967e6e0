/*
 * Declares the presenter contract for the screen shown after a cancellation request is submitted,
 * offering to revoke the request by its deactivation id or to log out.
 */
package com.ralrivel.blessonstu.modules.mine.presenter;

import com.ralrivel.blessonstu.modules.mine.model.IMineSettingModel;
import com.ralrivel.blessonstu.modules.mine.view.IWrittenOffSubmitSuccView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IWrittenOffSubmitSuccPresenter extends IAeduMvpPresenter<IWrittenOffSubmitSuccView, IMineSettingModel> {

    /**
     * 撤销申请
     */
    void revokeCancellation(String deactiveId);

    /**
     * 退出当前账号
     */
    void logout();
}
