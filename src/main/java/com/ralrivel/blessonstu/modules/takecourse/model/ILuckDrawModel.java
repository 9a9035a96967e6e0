/*
 * Marker model interface that adds no methods to the base MVP model type.
 */
package com.ralrivel.blessonstu.modules.takecourse.model;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface ILuckDrawModel extends IAeduMvpModel {
}
