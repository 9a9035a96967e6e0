package com.ralrivel.blessonstu.modules.mine.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * 帮助中心视图接口。
 */
public interface IHelpCenterView extends IAeduMvpView {

}
