package com.ralrivel.blessonstu.modules.takecourse.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * 信息透明公示的view接口
 */
public interface IInfoPublicityView extends IAeduMvpView {

}
