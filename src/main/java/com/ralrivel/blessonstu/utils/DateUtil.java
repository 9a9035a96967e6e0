/*
 * Formats a count of seconds as zero-padded mm:ss. Minutes are not capped, so 3725 seconds gives
 * 62:05.
 */
package com.ralrivel.blessonstu.utils;

public class DateUtil {
    
    /**
     * 转为常用格式 mm:ss
     */
    public static String toMinuteSecondFormat(Integer s){
        // A null argument throws when it is unboxed.
        int minute = s / 60; //分钟
        int second = s % 60; //秒钟
        
        String result;
        if(minute < 10){
            result = "0" + minute + "";
        }else{
            result = minute + "";
        }
        if(second < 10){
            result = result + ":" + "0" + second;
        }else{
            result = result + ":" + second;
        }
        return result;
    }
}
