/*
 * Wraps Hutool SM4 symmetric encryption. Request JSON is encrypted to hex and responses are
 * decrypted with the key from AppHttpConfig.key(), while log text uses AppHttpConfig.logKey. Each
 * call builds a new SymmetricCrypto from the key string's bytes, and SM4 takes a 128-bit key, so
 * those strings must yield 16 bytes. main encrypts a sample JSON string and decrypts a fixed hex
 * string, printing both.
 */
package com.teldeto.enterprisep.nsh;

import cn.hutool.core.util.CharsetUtil;
import cn.hutool.crypto.SmUtil;
import cn.hutool.crypto.symmetric.SymmetricCrypto;

import com.teldeto.enterprisep.common.refactoring.AppHttpConfig;
import com.teldeto.enterprisep.common.utils.TeldeToLog;

/**
 * <p>
 * 国密SM4加密算法工具类，生成Hex字符串存储。
 */
public class Sm4Util {
    public static void main(String[] args) {
        SymmetricCrypto sm41 = SmUtil.sm4("YOUR_SM4_KEY_16B".getBytes());
        SymmetricCrypto sm4 = SmUtil.sm4("YOUR_SM4_KEY_16B".getBytes());
        String s = "{\"version\":\"2.2.5\", \"pt\":\"7\", \"imei\":\"860000000000001\"}";
        String s2 = sm41.encryptHex(s);
        String s1 = sm4.decryptStr("301441631dd2eb2f0fc44bbd55a7c924fc641a89adc25d4a7b3c0a38ea0d91803193aa809fa039823acae9b0b479eb26c631107e7973bed39b147c58453b47fe", CharsetUtil.CHARSET_UTF_8);
        System.out.println("encode   " + s2);
        System.out.println("decode   " + s1);
    }

    public static String getSm4Json(String str) {
        SymmetricCrypto sm4 = SmUtil.sm4(AppHttpConfig.key().getBytes());
        return sm4.encryptHex(str);
    }

    public static String getSm4Response(String str) {
        try {
            SymmetricCrypto sm4 = SmUtil.sm4(AppHttpConfig.key().getBytes());
            // Any decryption failure is logged along with the input and returns null, so callers
            // must handle null.
            return sm4.decryptStr(str, CharsetUtil.CHARSET_UTF_8);
        } catch (Exception e) {
            TeldeToLog.e("getSm4Response  ----   response===" + str + "\nexception===" + e.getMessage());
        }
        return null;
    }

    public static String getSm4Log(String str) {
        SymmetricCrypto sm4 = SmUtil.sm4(AppHttpConfig.logKey.getBytes());
        return sm4.encryptHex(str);
    }
}
