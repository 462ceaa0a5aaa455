package com.brivoza.system.security.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * Decrypts stored values (for example the masked fields of soft coding records): Base64 text of
 * Triple DES (DESede, ECB, PKCS5 padding) cipher text of UTF-8 text, under the same all-zero key
 * the management agent uses for its stored files.
 */
public final class TripleDESUtility {
    private static final byte[] KEY = new byte[24];

    private TripleDESUtility() {
    }

    /** Decrypts each value; a null value stays null. */
    public static String[] decryptMultiple(String[] values) throws Exception {
        // The key and cipher are made once and shared by every value in the call.
        SecretKey key = SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(KEY));
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        String[] clear = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            // The slot stays null in the result, so positions match the input.
            if (values[i] == null) {
                continue;
            }
            cipher.init(Cipher.DECRYPT_MODE, key);
            // Bad Base64 or bad padding throws out of the method, and none of the array is
            // returned.
            byte[] plain = cipher.doFinal(Base64.getDecoder().decode(values[i].trim()));
            clear[i] = new String(plain, StandardCharsets.UTF_8);
        }
        return clear;
    }
}
