/*
 * Declares the timed rest-tip presenter, fixing only its view and model types and adding no
 * operations of its own.
 */
package com.ralrivel.blessonstu.modules.mine.presenter;

import com.ralrivel.blessonstu.modules.mine.model.IMineTimingRestTipModel;
import com.ralrivel.blessonstu.modules.mine.view.IMineTimingRestTipView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IMineTimingRestTipPresenter extends IAeduMvpPresenter<IMineTimingRestTipView, IMineTimingRestTipModel> {

}
