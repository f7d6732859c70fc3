/*
 * Static helpers for AES in ECB mode with PKCS5 padding. The UTF-8 bytes of the key string are
 * used directly as the key, so they must be 16, 24 or 32 bytes long or init throws. encrypt
 * Base64-encodes the ciphertext, and decrypt and decrypt2 reverse it using two different Base64
 * decoders. Each method swallows its exceptions, so encrypt returns "" and the decrypt methods
 * return null.
 */
package com.belroto.network.utils;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;

import android.os.Build;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {
    private static final String ALGORITHM = "AES/ECB/PKCS5Padding";// 算法/模式/填充
    private static final String CIPHER = "AES";

    public static String encrypt(String data, String key) {
        try {
            // A key of the wrong length, a null argument or any cipher failure lands in the catch,
            // and the caller only sees the empty string.
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, CIPHER);
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            return new BASE64Encoder().encode(encrypted);
        } catch (Exception ignored) {
        }
        return "";
    }

    public static String decrypt2(String data, String key) {
        try {
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, CIPHER);
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // java.util.Base64 exists only from API 26, so on older devices this method skips
            // decryption and returns null.
            if (Build.VERSION.SDK_INT >= 26) {
                return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static String decrypt(String data, String key) {
        try {
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, CIPHER);
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // Uses the same Base64 library as encrypt, with no API-level check, unlike decrypt2.
            BASE64Decoder base64Decoder = new BASE64Decoder();
            ByteBuffer byteBuffer = base64Decoder.decodeBufferToByteBuffer(data);
            return new String(cipher.doFinal(byteBuffer.array()), StandardCharsets.UTF_8);
        } catch (Exception e) {
        }
        return null;
    }
}
