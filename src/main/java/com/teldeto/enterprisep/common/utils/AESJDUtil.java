/*
 * Checks a plain phone number against a digit pattern and turns Base64 AES cipher text back into a
 * UTF-8 string; the two methods are independent and keep no state.
 */
package com.teldeto.enterprisep.common.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 解密加密下发的号码
 */
public class AESJDUtil {

    // 明文号码：可带 + 号的 3 到 20 位数字
    public static boolean validatePhone(String phone) {
        return phone != null && phone.matches("\\+?\\d{3,20}");
    }

    // AES/ECB/PKCS5Padding, base64 cipher text, key used as its utf-8 bytes
    public static String decrypt(String data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key's UTF-8 bytes must be 16, 24 or 32 long, or init throws.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        byte[] plain = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
