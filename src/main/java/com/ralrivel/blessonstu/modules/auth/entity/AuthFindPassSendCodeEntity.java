package com.ralrivel.blessonstu.modules.auth.entity;

/**
 * 发送验证码 发送短信Entity类.
 */
public class AuthFindPassSendCodeEntity {
}
