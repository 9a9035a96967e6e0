/*
 * MVP view contract for the member list, with one success callback carrying the loaded
 * PersonListVO and one failure callback carrying a message.
 */
package com.ralrivel.blessonstu.modules.clazz.view;

import com.ralrivel.blessonstu.modules.clazz.vo.PersonListVO;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IClazzChatMembersListView extends IAeduMvpView {
    void refreshPersonListFail(String msg);

    void refreshPersonListSuc(PersonListVO personListVO);
}
