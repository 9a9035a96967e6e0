package com.ralrivel.blessonstu.modules.auth.entity;

/**
 * 重置密码 重置密码Entity类.
 */
public class AuthFindPassResetPassEntity {
}
