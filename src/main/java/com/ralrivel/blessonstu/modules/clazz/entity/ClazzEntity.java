/*
 * Declares an empty class type with no fields, constructors or methods.
 */
package com.ralrivel.blessonstu.modules.clazz.entity;

public class ClazzEntity {
}
