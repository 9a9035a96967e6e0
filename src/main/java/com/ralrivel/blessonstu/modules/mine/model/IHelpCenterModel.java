/*
 * Model contract for the help center; it declares no methods beyond the base model type.
 */
package com.ralrivel.blessonstu.modules.mine.model;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IHelpCenterModel extends IAeduMvpModel {

}
