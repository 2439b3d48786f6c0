/*
 * Encrypts and decrypts API payloads with AES in CBC mode with PKCS5 padding, using one fixed key
 * and IV for every call. encrypt returns raw cipher bytes; base64Encode turns them into the
 * no-wrap Base64 text that decrypt accepts.
 */
package com.example.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 接口数据加密：AES/CBC/PKCS5Padding，密钥与向量为协议约定的 16 字节值
 */
public class AES {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final byte[] KEY = "hgRiskCtrlSdkKey".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "hgRiskCtrlSdkIv0".getBytes(StandardCharsets.UTF_8);

    /**
     * 加密，返回密文字节
     */
    public static byte[] encrypt(String content) {
        try {
            // A new Cipher per call means no cipher state is shared between calls. Any crypto
            // error is rethrown unchecked.
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            // Padding rounds up to whole 16-byte blocks: 5 bytes of text give 16 bytes, and
            // exactly 16 give 32.
            return cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 解密 Base64 形式的密文
     */
    public static String decrypt(String base64Content) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            // A wrong key, damaged Base64 or bad padding throws here, and the catch wraps it as
            // IllegalStateException.
            byte[] plain = cipher.doFinal(Base64.decode(base64Content, Base64.NO_WRAP));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String base64Encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
