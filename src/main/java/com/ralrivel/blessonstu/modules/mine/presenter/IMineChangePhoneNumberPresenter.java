/*
 * Declares the presenter contract for changing the bound mobile number; its single operation
 * accepts the request data as a raw, untyped map supplied by the caller.
 */
package com.ralrivel.blessonstu.modules.mine.presenter;

import com.ralrivel.blessonstu.modules.mine.model.IMineChangePhoneNumberModel;
import com.ralrivel.blessonstu.modules.mine.view.IMineChangePhoneNumberView;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IMineChangePhoneNumberPresenter extends IAeduMvpPresenter<IMineChangePhoneNumberView, IMineChangePhoneNumberModel> {


    /**
     * 修改手机号
     */
    void updateMobile(Map data);
}
