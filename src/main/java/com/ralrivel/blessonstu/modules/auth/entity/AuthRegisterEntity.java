/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralrivel.blessonstu.modules.auth.entity;

public class AuthRegisterEntity {
}
