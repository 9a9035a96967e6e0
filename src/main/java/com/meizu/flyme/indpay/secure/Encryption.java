package com.meizu.flyme.indpay.secure;

import android.content.Context;
import android.text.TextUtils;

import com.meizu.flyme.indpay.storage.FormatUtil;

/**
 * @ingroup JNI 加解密类.
 * 
 */
public class Encryption {

	/**
	 * 加密: encrypt call c++.
	 *
	 * @param context
	 *            the context
	 * @param data
	 *            the data
	 * @return the byte[加密后的byte数组]
	 */
	public native static byte[] encrypt(Context context, byte[] data);

	/**
	 * 解密: decrypt call c++.
	 *
	 * @param context
	 *            the context
	 * @param data
	 *            已加密的 加密后的数据
	 * @return 解密后的byte数组 byte[]
	 */
	public native static byte[] decrypt(Context context, byte[] data);

	/**
	 * Encrypt2str.
	 *
	 * @param context
	 *            the context
	 * @param str
	 *            the str 待加密的字符串
	 * @return 加密后的字符串，基于16进制
	 */
	public static String encrypt2str(Context context, String str) {
		// Null and empty input come back unchanged, so callers can get null or "" here, and null
		// again on encryption failure.
		if (TextUtils.isEmpty(str)) {
			return str;
		}
		// 加密后的byte[], 再转换为16进制字符串.
		try {
			// Bytes are taken as UTF-8, and decrypt2str decodes with UTF-8 too, so the two must
			// stay paired.
			byte[] encryptByteArray = encrypt(context, str.getBytes("UTF-8"));
			if (encryptByteArray != null && encryptByteArray.length > 0) {
				return FormatUtil.bytes2HexStr(encryptByteArray);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 解密decrypt.
	 *
	 * @param context
	 *            the context
	 * @param valueStr
	 *            the hex value.
	 * @return the string
	 */
	public static String decrypt2str(Context context, String valueStr) {
		// Empty or null input is returned as is, which lets unset preference values pass through
		// as null.
		if (TextUtils.isEmpty(valueStr)) {
			return valueStr;
		}
		// 16进制字符串转换为byte[], 再解密.
		try {
			// Any exception, including bad hex from hexStr2Bytes, is caught here and turns into a
			// null result.
			byte[] encryptByteArray = decrypt(context,
					FormatUtil.hexStr2Bytes(valueStr));
			if (encryptByteArray != null && encryptByteArray.length > 0) {
				return new String(encryptByteArray, "UTF-8");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Load libraries.
	 */
	static {
		// Runs when the class is first used; the native encrypt and decrypt methods need this
		// library to be loaded.
		System.loadLibrary("ind-pay-secure");
	}

}
