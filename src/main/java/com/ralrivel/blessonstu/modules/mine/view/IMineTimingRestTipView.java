package com.ralrivel.blessonstu.modules.mine.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * 定时休息提示
 */
public interface IMineTimingRestTipView extends IAeduMvpView {

}
