/*
 * Turns an elapsed time in milliseconds into a relative Chinese label on a TextView, falling back
 * to the absolute date in CHINESE_YYMMDD form once the gap reaches 30 days.
 */
package com.ralrivel.blessonstu.utils;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ClazzTimeUtil {


	public static void chatTimeChange(long mis,TextView chat_time,Date ct){
		long s = 1000;
		long min = s * 60;
		long hour = min * 60;
		long day = hour * 24;
		// Negative values also land here. Integer division truncates, so mis = 5,400,000 (1.5 h)
		// shows 1小时前.
		if (mis < min) {
			chat_time.setText("刚刚");
		} else if (mis >= min && mis < hour) {
			chat_time.setText(mis / min + "分钟前");
		} else if (mis >= hour && mis < day) {
			chat_time.setText(mis / hour + "小时前");
		} else if (mis >= day && mis < 2 * day) {
			chat_time.setText("昨天");
		} else if (mis >= 2 * day) {
			// Example: 45 days gives dd = 45, which is not under 30, so ct is formatted instead; a
			// null ct shows an empty string.
			long dd = mis / day;
			if (dd < 30) {
				chat_time.setText(dd + "天前");
			} else {
				chat_time.setText(formatDate(ct,CHINESE_YYMMDD));
			}
		}
	}
	
	/**
	 * 以汉字表示日期格式yyyy年MM月dd日
	 */
	public static String CHINESE_YYMMDD = "yyyy年MM月dd日";
	
	public static String formatDate(Date d, String formatString) {
		if(d==null) return "";
		SimpleDateFormat sdf = new SimpleDateFormat(formatString);
		return sdf.format(d);
	}
}
