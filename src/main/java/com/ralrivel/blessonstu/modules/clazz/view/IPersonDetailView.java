/*
 * Marker MVP view type with no methods beyond IAeduMvpView.
 */
package com.ralrivel.blessonstu.modules.clazz.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IPersonDetailView extends IAeduMvpView {
}
