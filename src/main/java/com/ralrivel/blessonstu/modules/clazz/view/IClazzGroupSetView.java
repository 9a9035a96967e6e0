/*
 * MVP view type implemented by ClazzGroupSetActivity; it adds nothing to IAeduMvpView.
 */
package com.ralrivel.blessonstu.modules.clazz.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IClazzGroupSetView extends IAeduMvpView {
}
