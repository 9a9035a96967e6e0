package com.ralrivel.blessonstu.common.imageviewer.entity;

/**
 * 图片查看器Entity类.
 */
public class ImageviewerEntity {
}
