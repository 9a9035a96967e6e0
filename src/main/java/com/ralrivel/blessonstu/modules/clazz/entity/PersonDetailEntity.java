/*
 * Declares an empty person detail type with no fields or methods.
 */
package com.ralrivel.blessonstu.modules.clazz.entity;

public class PersonDetailEntity {
}
