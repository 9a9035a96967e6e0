/*
 * Declares an empty homework class with no fields or methods.
 */
package com.ralrivel.blessonstu.modules.homework.entity;

public class HomeworkEntity {
}
