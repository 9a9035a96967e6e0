/*
 * Whole-string regex checks for a password of eight or more non-whitespace characters and for a
 * mobile number.
 */
package com.ralrivel.blessonstu.utils;

public class CommonUtils {
	
	public static boolean isPassValid(String pass) {
		return pass.matches("^\\S{8,}$");
	}
	
	public static boolean isMobileValid(String mobile) {
	    return mobile.matches("((\\+?86)?-?)?1[0-9]{10}");
	}
}
