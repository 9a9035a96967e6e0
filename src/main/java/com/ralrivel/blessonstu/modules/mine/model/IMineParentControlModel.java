/*
 * Model contract for parental control, with no methods beyond the base model type.
 */
package com.ralrivel.blessonstu.modules.mine.model;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IMineParentControlModel extends IAeduMvpModel {
}
