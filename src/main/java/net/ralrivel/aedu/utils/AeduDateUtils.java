/*
 * Formats and parses dates in the default locale; null input gives an empty string or null.
 */
package net.ralrivel.aedu.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化与解析
 */
public class AeduDateUtils {

    public static final String HOURS_MINUTE = "HH:mm";

    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        // A new formatter on each call means no SimpleDateFormat is shared, and that class is not
        // thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 解析失败时返回null
     */
    public static Date String2Date(String dateString, String pattern) {
        if (dateString == null) {
            return null;
        }
        try {
            // Text after a matching prefix is ignored, so "09:30x" with HH:mm still parses to
            // 09:30.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(dateString);
        } catch (ParseException e) {
            return null;
        }
    }
}
