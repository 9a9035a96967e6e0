/*
 * Presenter contract for the chat members screen, pairing its view with
 * IClazzChatMembersListModel.
 */
package com.ralrivel.blessonstu.modules.clazz.presenter;

import com.ralrivel.blessonstu.modules.clazz.model.IClazzChatMembersListModel;
import com.ralrivel.blessonstu.modules.clazz.view.IClazzChatMembersListView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IClazzChatMembersListPresenter extends IAeduMvpPresenter<IClazzChatMembersListView,IClazzChatMembersListModel> {
    /**
     * Loads the members of the class with the given id.
     */
    void refreshPersonList(String clazzId);
}
