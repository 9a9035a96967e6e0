/*
 * Marker contract extending IAeduMvpModel with no methods of its own.
 */
package com.ralrivel.blessonstu.modules.takecourse.model;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IInfoPublicityModel extends IAeduMvpModel {
}
