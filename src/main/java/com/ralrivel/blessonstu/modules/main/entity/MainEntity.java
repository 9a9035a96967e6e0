/*
 * Declares an entity for the main module that holds no fields or methods.
 */
package com.ralrivel.blessonstu.modules.main.entity;

public class MainEntity {
}
