package com.ralrivel.blessonstu.modules.auth.entity;

/**
 * 认证Entity类.
 */
public class AuthEntity {
}
