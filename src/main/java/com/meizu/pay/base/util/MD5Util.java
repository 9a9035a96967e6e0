/*
 * Computes MD5 digests and renders bytes as lower-case hex, two characters per byte.
 */
package com.meizu.pay.base.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    public static byte[] MD5Encode(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required algorithm on standard Java platforms, so this checked exception is
            // rethrown unchecked rather than handled.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of text.
     */
    public static String MD5Encode(String text) {
        return byteArrayToHexString(MD5Encode(text.getBytes(Charset.forName("UTF-8"))));
    }

    public static String byteArrayToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking after the shift drops sign-extended bits. Byte 0xA5 (-91) shifts to -6,
            // masks to 0xA and gives "a", then its low nibble gives "5".
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
