/*
 * Null-or-empty checks on any CharSequence; text that is only whitespace counts as not empty.
 */
package net.ralrivel.aedu.utils;

/**
 * 字符串工具
 */
public class AeduStringUtil {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }
}
