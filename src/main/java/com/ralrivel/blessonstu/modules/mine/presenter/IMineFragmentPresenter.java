package com.ralrivel.blessonstu.modules.mine.presenter;

import com.ralrivel.blessonstu.modules.mine.model.IMineFragmentModel;
import com.ralrivel.blessonstu.modules.mine.view.IMineFragment;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

/**
 * @description: MineFragmentPresenter接口
 */

public interface IMineFragmentPresenter extends IAeduMvpPresenter<IMineFragment, IMineFragmentModel> {

    /**
     * 获取帮助中心uri
     */
    void getHelpUri();

    /**
     * 刷新聊天列表
     */
    void refreshChatList();
}
