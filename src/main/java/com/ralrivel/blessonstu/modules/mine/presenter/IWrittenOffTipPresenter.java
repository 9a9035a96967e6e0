package com.ralrivel.blessonstu.modules.mine.presenter;

import com.ralrivel.blessonstu.modules.mine.model.IMineSettingModel;
import com.ralrivel.blessonstu.modules.mine.view.IWrittenOffTipView;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

/**
 * Description: 账户注销页面 <br/>
 */

public interface IWrittenOffTipPresenter extends IAeduMvpPresenter<IWrittenOffTipView, IMineSettingModel> {

    /**
     * 提交注销手机号
     */
    void cancellationMobile(Map params);
}
