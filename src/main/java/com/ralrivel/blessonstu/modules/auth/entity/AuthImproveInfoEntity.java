package com.ralrivel.blessonstu.modules.auth.entity;

/**
 * 完善个人信息 Entity类.
 */
public class AuthImproveInfoEntity {
}
