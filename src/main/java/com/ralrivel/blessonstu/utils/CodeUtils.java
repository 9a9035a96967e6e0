/*
 * Passes phone-number checks to AuthRegisterFragment, so this rule changes whenever that method
 * changes.
 */
package com.ralrivel.blessonstu.utils;

import com.ralrivel.blessonstu.modules.auth.view.AuthRegisterFragment;

/**
 * 号码、验证码格式校验
 */
public class CodeUtils {

    /**
     * 是否为手机号，与注册页的规则相同
     */
    public static boolean isMobileNO(String mobile) {
        return AuthRegisterFragment.isMobileNO(mobile);
    }
}
