/*
 * Presenter contract for the chat info screen, pairing its view with IClazzChatInfoModel.
 */
package com.ralrivel.blessonstu.modules.clazz.presenter;

import com.ralrivel.blessonstu.modules.clazz.model.IClazzChatInfoModel;
import com.ralrivel.blessonstu.modules.clazz.view.IClazzChatInfoView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IClazzChatInfoPresenter extends IAeduMvpPresenter<IClazzChatInfoView,IClazzChatInfoModel>{
    /**
     * Loads the class groups of the given user.
     */
    void getUserAllGroup(String userId);
}
