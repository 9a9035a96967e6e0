package com.ralrivel.blessonstu.modules.auth.entity;

/**
 * 输入验证码  输入验证码Entity类.
 */
public class InputVeruficationCodeEntity {
}
