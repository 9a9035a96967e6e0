/*
 * Empty model contract that adds no members to IAeduMvpModel; ImageviewerModel implements it.
 */
package com.ralrivel.blessonstu.common.imageviewer.model;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IImageviewerModel extends IAeduMvpModel {
}
