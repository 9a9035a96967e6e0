package com.ralrivel.blessonstu.modules.auth.entity;

/**
 * 登录 登录Entity类.
 */
public class AuthLoginEntity {
}
