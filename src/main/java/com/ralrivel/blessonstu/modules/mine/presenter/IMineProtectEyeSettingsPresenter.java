/*
 * Declares the eye-protection settings presenter, fixing only its view and model types; it adds no
 * operations to the generic presenter interface.
 */
package com.ralrivel.blessonstu.modules.mine.presenter;

import com.ralrivel.blessonstu.modules.mine.model.IMineProtectEyeSettingsModel;
import com.ralrivel.blessonstu.modules.mine.view.IMineProtectEyeSettingsView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IMineProtectEyeSettingsPresenter extends IAeduMvpPresenter<IMineProtectEyeSettingsView, IMineProtectEyeSettingsModel> {

}
