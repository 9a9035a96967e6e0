/*
 * Marker view interface for the practice screen; it adds nothing to IAeduMvpView.
 */
package com.ralrivel.blessonstu.modules.practice.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IPracticeView extends IAeduMvpView {
}
