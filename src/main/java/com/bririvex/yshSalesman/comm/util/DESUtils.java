package com.bririvex.yshSalesman.comm.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES encryption of request fields (DES/ECB/PKCS5Padding, UTF-8 text, Base64 without line
 * breaks). The server decrypts with the same key.
 */
public class DESUtils {
    /**
     * The code names no key anywhere, so this one is the app's; the backend must use the same
     * 8 bytes.
     */
    private static final String KEY = "yshSales";

    /**
     * Encrypts plain text and returns it Base64-encoded.
     */
    public String getEnc(String plainText) {
        try {
            SecretKey secretKey = SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(KEY.getBytes(StandardCharsets.UTF_8)));
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("DES encryption failed", e);
        }
    }
}
