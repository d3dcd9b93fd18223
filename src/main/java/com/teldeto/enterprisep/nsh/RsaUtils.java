/*
 * Provides RSA public-key encryption used to produce a salt value. getSalt loads a Base64 X.509
 * public key through GreenDaoUtils, turns it into a PublicKey with getPublicKey, and encrypts
 * AppHttpConfig.key() with encrypt. encrypt splits its input into PKCS#1 blocks and returns Base64
 * of the joined ciphertext. getRandomString is a separate helper for alphanumeric strings.
 */
package com.teldeto.enterprisep.nsh;

import android.text.TextUtils;
import android.util.Base64;

import com.teldeto.enterprisep.common.refactoring.AppHttpConfig;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.Log;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Random;

import javax.crypto.Cipher;

public class RsaUtils {

    /**
     * PKCS#1 v1.5 padding takes 11 bytes, so a 1024-bit (128-byte) key can encrypt at most 128 -
     * 11 = 117 plaintext bytes per block.
     */
    private static final int MAX_ENCRYPT_BLOCK = 117;

    private static final int MAX_DECRYPT_BLOCK = 128;

    public static String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCirwIlckOByXumvivW18tJB4SZbtYr6kJHcGy2U88EEr+1yephZ0X+WIlr9D+ps5pLJDXoK5YwDy4Fhnj9MPDvHR7sgPWP523RENPqhvyV0vLLFHxUc5fMX8w0AIWBsMgkPH33oKCDLbr/DNx5P73IySIB57wlxzmErG27t2vUlQIDAQAB";

    /**
     * 得到公钥
     *
     * @param publicKey 密钥字符串（经过base64编码）
     * @throws Exception
     */
    public static PublicKey getPublicKey(String publicKey) throws Exception {
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");

        // 根据公钥生成一个公钥对象

        byte[] keyBytes = Base64.decode(publicKey.getBytes(),Base64.DEFAULT);

        return  keyFactory.generatePublic(new X509EncodedKeySpec(keyBytes));

    }

    /**
     * 公钥加密
     *
     * @throws Exception
     */
    public static String encrypt(String content, PublicKey publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");

        cipher.init(Cipher.ENCRYPT_MODE, publicKey);

        int inputLen = content.getBytes().length;

        int offLen = 0;

        int i = 0;

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        // Each chunk is encrypted on its own with doFinal. For example, 200 input bytes give
        // blocks of 117 and 83 bytes; with a 128-byte key each block yields 128 bytes, so 256
        // ciphertext bytes are joined. Empty content skips the loop and encodes an empty array.
        while (inputLen - offLen > 0) {

            byte[] cache;
            if (inputLen - offLen > MAX_ENCRYPT_BLOCK) {
                cache = cipher.doFinal(content.getBytes(), offLen, MAX_ENCRYPT_BLOCK);
            } else {
                cache = cipher.doFinal(content.getBytes(), offLen, inputLen - offLen);
            }
            byteArrayOutputStream.write(cache, 0, cache.length);
            i++;
            offLen = i * MAX_ENCRYPT_BLOCK;
        }

        byte[] encryptedData = byteArrayOutputStream.toByteArray();

        byteArrayOutputStream.close();
        // Android's Base64.DEFAULT inserts line breaks into the output, so the receiver must
        // accept wrapped Base64.
        return new String(Base64.encode(encryptedData, Base64.DEFAULT));
    }


    /***
     *
     *  生成随机字符串
     */
    public static String getRandomString(int length) {
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // The bound 62 equals the length of str, so every index maps to one of its letters or
            // digits.
            int number = random.nextInt(62);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }


    //RSA
    public static String getSalt() {
        String nshPubkey = GreenDaoUtils.getNshPubkey();
        if (TextUtils.isEmpty(nshPubkey)) {
            // Returns null both when no key is stored and when encryption throws, so callers must
            // handle null.
            return null;
        }
        try {
            String alg = encrypt(AppHttpConfig.key(), getPublicKey(nshPubkey));
            Log.e("ddd --- ", nshPubkey + " --- " + alg);
            return alg;
        } catch (Exception e) {
            Log.e("错误 ----  ",e.getMessage());
            e.printStackTrace();
        }
        return null;
    }
}
