/*
 * Model contract for eye protection settings; it declares nothing beyond the base model.
 */
package com.ralrivel.blessonstu.modules.mine.model;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IMineProtectEyeSettingsModel extends IAeduMvpModel {
}
