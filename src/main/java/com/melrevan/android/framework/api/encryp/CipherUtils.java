/*
 * Encrypts and decrypts text with AES in ECB mode with PKCS5 padding. Plaintext is UTF-8 encoded
 * and ciphertext is Base64 without line breaks. Both directions build the key through keySpec, so
 * the same key string works for each.
 */
package com.melrevan.android.framework.api.encryp;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 接口报文的 AES 加解密（AES/ECB/PKCS5Padding，密文为 Base64）。密钥为 16/24/32 字节时直接使用，
 * 其他长度取其 MD5 的 16 字节
 */
public final class CipherUtils implements AesEncryp {
    public static final CipherUtils INSTANCE = new CipherUtils();

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private CipherUtils() {
    }

    public String encrypt(String key, String plainText) throws Exception {
        // A new Cipher is obtained for each call, since Cipher objects hold state and are not
        // meant to be shared between threads.
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec(key));
        byte[] out = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public String decrypt(String key, String cipherText) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, keySpec(key));
        byte[] out = cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP));
        return new String(out, StandardCharsets.UTF_8);
    }

    private static SecretKeySpec keySpec(String key) throws Exception {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("empty key");
        }
        byte[] bytes = key.getBytes(StandardCharsets.UTF_8);
        // AES accepts only 16, 24 or 32 byte keys; any other length, e.g. a 10-byte key, is
        // replaced by its 16-byte MD5 digest, which gives AES-128.
        if (bytes.length != 16 && bytes.length != 24 && bytes.length != 32) {
            bytes = MessageDigest.getInstance("MD5").digest(bytes);
        }
        return new SecretKeySpec(bytes, "AES");
    }
}
