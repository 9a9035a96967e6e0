/*
 * Declares no methods beyond those inherited from IAeduMvpView.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IMineProtectEyeSettingsView extends IAeduMvpView {
}
