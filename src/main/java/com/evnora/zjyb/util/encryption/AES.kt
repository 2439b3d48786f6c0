/*
 * Encrypts a string with a fixed key and IV, then Base64-encodes the ciphertext. Callers chain
 * encrypt and base64Encode, and a null input passes through both as null.
 */
package com.evnora.zjyb.util.encryption

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * 接口 st 参数加密：AES/CBC/PKCS5Padding，密钥与向量为与服务端约定的 16 字节值
 */
object AES {
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    private val KEY = "evnoraZjybStKey1".toByteArray(Charsets.UTF_8)
    private val IV = "evnoraZjybStIv00".toByteArray(Charsets.UTF_8)

    fun encrypt(content: String?): ByteArray? {
        if (content == null) return null
        // A new Cipher is made on each call, because a Cipher instance keeps state between init
        // and doFinal.
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(KEY, "AES"), IvParameterSpec(IV))
        return cipher.doFinal(content.toByteArray(Charsets.UTF_8))
    }

    fun base64Encode(bytes: ByteArray?): String? {
        if (bytes == null) return null
        // NO_WRAP keeps the Base64 text on one line with no line breaks.
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }
}
