/*
 * Byte helpers for outgoing requests: gzip compression and lower-case MD5 hex digests. Both
 * rethrow checked exceptions as IllegalStateException, so callers need no try block.
 */
package com.meizu.statsapp.v3.lib.plugin.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.GZIPOutputStream;

public class Utils {

    /** Gzips the data to be posted. */
    public static byte[] compress(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // This is read only after try-with-resources has closed the gzip stream. Closing writes
        // the gzip trailer, so reading inside the block would give truncated output.
        return out.toByteArray();
    }

    /** @return the MD5 of the data in lower-case hex */
    public static String getMD5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                // b & 0xff turns the signed byte into 0..255, and %02x pads to two digits. For
                // example, byte -1 gives "ff" and 10 gives "0a", so the 16-byte digest yields 32
                // characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
