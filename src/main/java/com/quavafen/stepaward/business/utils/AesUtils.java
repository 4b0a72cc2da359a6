/*
 * Encrypts reported step data with AES in ECB mode with PKCS5 padding and returns the ciphertext
 * as Base64 with no line breaks. A fixed key is shared with the server, and a single shared
 * instance exposes the encrypt method.
 */
package com.quavafen.stepaward.business.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 上报步数的加密：AES/ECB/PKCS5Padding，结果为 Base64
 */
public class AesUtils {

    /** 与服务器约定的密钥 */
    private static final String KEY = "stepAwardStepKey";

    private static final AesUtils INSTANCE = new AesUtils();

    public static AesUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Encodes both the key and the content with the given charset. That charset must turn the key
     * into a valid AES length of 16, 24 or 32 bytes. An unknown charset name, or a key of another
     * length, throws.
     */
    public String encrypt(String content, String charset) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(Charset.forName(charset)), "AES"));
        // NO_WRAP keeps the Base64 output on one line with no trailing newline.
        return Base64.encodeToString(cipher.doFinal(content.getBytes(Charset.forName(charset))), Base64.NO_WRAP);
    }
}
