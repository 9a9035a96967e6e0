/*
 * Model contract for the class group settings screen, with no operations.
 */
package com.ralrivel.blessonstu.modules.clazz.model;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IClazzGroupSetModel extends IAeduMvpModel {

}
