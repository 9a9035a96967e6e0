/*
 * Forwards to the static AuthRegisterFragment.isMobileNO, so changing that method changes this
 * check too.
 */
package com.ralrivel.blessonstu.modules.auth.utils;

import com.ralrivel.blessonstu.modules.auth.view.AuthRegisterFragment;

/**
 * 系统相关的校验工具
 */
public class SystemUtil {

    /**
     * 手机号校验，与注册页的规则相同
     */
    public static boolean isMobileNO(String mobiles) {
        return AuthRegisterFragment.isMobileNO(mobiles);
    }
}
