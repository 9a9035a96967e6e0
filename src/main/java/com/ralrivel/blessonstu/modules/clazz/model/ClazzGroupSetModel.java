/*
 * Model for the class group settings screen, with no state and no requests.
 */
package com.ralrivel.blessonstu.modules.clazz.model;

/**
 * 班级群组设置
 */
public class ClazzGroupSetModel implements IClazzGroupSetModel {
    public ClazzGroupSetModel() {
    }
}
