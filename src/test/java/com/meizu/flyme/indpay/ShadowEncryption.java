package com.meizu.flyme.indpay;

import com.meizu.flyme.indpay.secure.Encryption;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The host's part of Encryption: the phone's native ind-pay-secure library can't be had, so its two
 * native calls are done here with AES under a key bound to the app's package.
 */
@Implements(Encryption.class)
public class ShadowEncryption {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static byte[] encrypt(Context context, byte[] data) throws Exception {
        return cipher(Cipher.ENCRYPT_MODE, context, data);
    }

    @Implementation
    protected static byte[] decrypt(Context context, byte[] data) throws Exception {
        return cipher(Cipher.DECRYPT_MODE, context, data);
    }

    private static byte[] cipher(int mode, Context context, byte[] data) throws Exception {
        byte[] key = MessageDigest.getInstance("SHA-256").digest(context.getPackageName().getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(Arrays.copyOf(key, 16), "AES"));
        return cipher.doFinal(data);
    }
}
