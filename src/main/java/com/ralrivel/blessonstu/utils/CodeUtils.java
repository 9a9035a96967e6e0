package com.ralrivel.blessonstu.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 号码、验证码格式校验
 */
public class CodeUtils {

    /**
     * 大陆手机号：1开头，第二位3-9，共11位
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 是否为手机号
     */
    public static boolean isMobileNO(String mobile) {
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile).matches();
    }
}
