package com.ralrivel.blessonstu.modules.takecourse.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * 抽奖页的view接口
 */
public interface ILuckDrawView extends IAeduMvpView {
}
