package com.meizu.statsapp.v3.lib.plugin.secure;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for event data kept on disk. The key is derived from the app's package name, so every
 * process of the app reads what another wrote; each text gets its own random IV, stored in front.
 */
public class SimpleCryptoAES {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static SecretKeySpec key;

    public static synchronized void init(Context context) {
        if (key == null) {
            try {
                byte[] digest = MessageDigest.getInstance("SHA-256")
                        .digest(context.getPackageName().getBytes(StandardCharsets.UTF_8));
                key = new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static String encrypt(String clear) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(clear.getBytes(StandardCharsets.UTF_8));
            byte[] out = Arrays.copyOf(iv, iv.length + body.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** @return the clear text, or null when the text can't be decrypted */
    public static String decrypt(String encrypted) {
        try {
            byte[] in = Base64.decode(encrypted, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
