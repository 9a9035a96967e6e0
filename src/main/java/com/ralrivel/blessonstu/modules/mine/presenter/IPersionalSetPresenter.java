package com.ralrivel.blessonstu.modules.mine.presenter;

import com.ralrivel.blessonstu.modules.mine.model.IMineSettingModel;
import com.ralrivel.blessonstu.modules.mine.view.IPersionalSetView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

/**
 * Description: 个性化设置 <br/>
 */

public interface IPersionalSetPresenter extends IAeduMvpPresenter<IPersionalSetView, IMineSettingModel> {

    /**
     * 设置个性化类别
     */
    void editPersonalizeType(String personalizeType);
}
