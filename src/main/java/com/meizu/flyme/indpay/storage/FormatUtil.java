package com.meizu.flyme.indpay.storage;

public class FormatUtil {

	/**
	 * 将16进制字符串转为byte数组
	 *
	 * @param src
	 *            the src
	 * @return the byte[]
	 */
	public static byte[] hexStr2Bytes(String src) {
		// Throws NullPointerException on null, returns null on "". An odd trailing character is
		// dropped, so "abc" gives one byte, 0xab.
		if (src.length() < 1)
			return null;
		byte[] encrypted = new byte[src.length() / 2];
		for (int i = 0; i < src.length() / 2; i++) {
			int high = Integer.parseInt(src.substring(i * 2, i * 2 + 1), 16);
			int low = Integer.parseInt(src.substring(i * 2 + 1, i * 2 + 2), 16);
			// For example "f0" gives high 15 and low 0, so 15*16+0 = 240, stored as byte -16.
			encrypted[i] = (byte) (high * 16 + low);
		}
		return encrypted;
	}

	/**
	 * Bytes to hex str.
	 *
	 * @param buf
	 *            the buf
	 * @return the string
	 */
	public static String bytes2HexStr(byte[] buf) {
		if (buf == null || buf.length == 0) {
			return null;
		}
		StringBuffer strBuffer = new StringBuffer();
		for (int i = 0; i < buf.length; i++) {
			// Pads one-digit values so each byte is always two characters; 0x05 becomes "05", not
			// "5".
			if ((buf[i] & 0xFF) < 0x10) {
				strBuffer.append("0");
			}
			strBuffer.append(Long.toHexString(buf[i] & 0xFF));
		}
		return strBuffer.toString();
	}
}
