/*
 * Empty view contract extending IAeduMvpView; the presenter is typed against it.
 */
package com.ralrivel.blessonstu.common.imageviewer.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IImageviewerView extends IAeduMvpView {

}
