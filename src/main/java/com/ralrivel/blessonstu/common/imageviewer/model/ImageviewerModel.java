/*
 * Stateless model with no members, present only to satisfy IImageviewerModel.
 */
package com.ralrivel.blessonstu.common.imageviewer.model;

public class ImageviewerModel implements IImageviewerModel {

}
