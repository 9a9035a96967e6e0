/*
 * Model contract for timing rest tips; it adds no methods to the base type.
 */
package com.ralrivel.blessonstu.modules.mine.model;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IMineTimingRestTipModel extends IAeduMvpModel {
}
