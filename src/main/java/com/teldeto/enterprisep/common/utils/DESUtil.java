/*
 * Encrypts and decrypts strings with DES, keyed by the string constants below or by a key string
 * the caller passes. encrypt and decrypt share one path: keyGenerator builds the SecretKey, a CBC
 * cipher starts from the shared IV, and ciphertext travels as unwrapped Base64. enCrypto is a
 * separate encrypt-only path that returns uppercase hex, and HexString2Bytes turns hex text back
 * into bytes.
 */
package com.teldeto.enterprisep.common.utils;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DESUtil
{
    /**
     * Key strings for the login and code variants. DESKeySpec reads only their first 8 bytes and
     * throws InvalidKeyException for keys shorter than 8 bytes.
     */
    public final static String key = "<LOGIN_DES_KEY>";
    public static final String Y_CODE_SECRET_KEY = "<YCODE_DES_KEY>" ;
    private final static String KEY_ALGORITHM = "DES";
    private final static String CIPHER_ALGORITHM = "DES/CBC/PKCS5Padding";
    /**
     * Its 8 bytes match the DES block size. Every encrypt and decrypt call uses this same IV, so
     * decryption must use it too.
     */
    private final static String IV = "12345678";

    /**
     * Maps one hex digit to 0..15: 'f' gives 5+10=15, 'F' gives the same, and '7' gives 7.
     * Characters that are not hex digits are not rejected; the mask only keeps the result in
     * range.
     */
    private static int parse(char c)
    {
        if (c >= 'a') return (c - 'a' + 10) & 0x0f;
        if (c >= 'A') return (c - 'A' + 10) & 0x0f;
        return (c - '0') & 0x0f;
    }

    /**
     * Reads two characters per byte, high nibble first, so "1F" gives (1<<4)|15 = 31. A trailing
     * odd character is ignored because the array size is length/2.
     */
    public static byte[] HexString2Bytes(String hexstr)
    {
        byte[] b = new byte[hexstr.length() / 2];
        int j = 0;
        for (int i = 0; i < b.length; i++)
        {
            char c0 = hexstr.charAt(j++);
            char c1 = hexstr.charAt(j++);
            b[i] = (byte) ((parse(c0) << 4) | parse(c1));
        }
        return b;
    }

    private static SecretKey keyGenerator(String keyStr) throws Exception
    {
        DESKeySpec desKey = new DESKeySpec(keyStr.getBytes());
        // 创建一个密匙工厂，然后用它把DESKeySpec转换成
        // 一个SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(KEY_ALGORITHM);
        SecretKey securekey = keyFactory.generateSecret(desKey);
        return securekey;
    }

    /**
     * 登录的时候用这个
     */
    public static String encrypt(String text) throws Exception {
        // Calls the two-argument form with the login key; decrypt(text) is its counterpart.
        return encrypt(text, key).replace("\n", "");
    }

    /**
     * Uses the code key, so decrypt(text, Y_CODE_SECRET_KEY) reverses it; the one-argument decrypt
     * would use the login key instead.
     */
    public static String encryptCODE(String text) throws Exception {
        return encrypt(text, Y_CODE_SECRET_KEY).replace("\n", "");
    }

    /**
     * PKCS5 padding rounds the input up to whole 8-byte blocks, so a 5-byte text gives 8 cipher
     * bytes and 12 Base64 characters.
     */
    public static String encrypt(String text, String key) throws Exception {
        SecretKey sk = keyGenerator(key);
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        IvParameterSpec iv = new IvParameterSpec(IV.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, sk, iv);
        return Base64.encodeToString(cipher.doFinal(text.getBytes()), Base64.NO_WRAP);
    }

    public static String decrypt(String text) throws Exception {
        return decrypt(text,key);
    }

    /**
     * Reverses encrypt(text, key). With a different key or altered text, padding removal usually
     * fails and the BadPaddingException reaches the caller.
     */
    public  static  String decrypt(String text, String key) throws Exception {
        SecretKey sk = keyGenerator(key);
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        IvParameterSpec iv = new IvParameterSpec(IV.getBytes());
        cipher.init(Cipher.DECRYPT_MODE, sk, iv);
        return new String(cipher.doFinal(Base64.decode(text.getBytes(), Base64.NO_WRAP)));
    }
    
   /**
    * 
    * @param message 需要加密的数据
    * @param password 密钥
    * @return 加密结果的大写十六进制字符串
    */
	public static String enCrypto(String message, String password)
            throws InvalidKeySpecException, InvalidKeyException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException
    {
        StringBuffer result = new StringBuffer();
        DESKeySpec desKey = new DESKeySpec(password.getBytes());
        Cipher cipher = null;
        SecretKeyFactory keyFactory = null;
        try
        {
            // 创建一个密匙工厂，然后用它把DESKeySpec转换成一个SecretKey对象
            keyFactory = SecretKeyFactory.getInstance("DES");
            // The transformation "DES" names no mode or padding, so the provider's defaults apply,
            // and no IV is passed.
            cipher = Cipher.getInstance("DES");
        } catch (NoSuchAlgorithmException e1)
        {
            e1.printStackTrace();
        }
        // Cipher对象实际完成加密操作
        cipher.init(Cipher.ENCRYPT_MODE, keyFactory.generateSecret(desKey));
        // 现在，获取数据并加密
        // 正式执行加密操作
        byte[] mm = cipher.doFinal(message.getBytes());
        // 字节转字符
        for (int j = 0; j < mm.length; j++)
        {
            // Masking with 0xFF turns a negative byte into 0..255 first. A value under 16 formats
            // as one digit, so 10 becomes "a", is padded to "0a" and ends as "0A" after
            // toUpperCase.
            String s = Integer.toHexString(mm[j] & 0xFF);

            if (s.length() == 1)
            {
                result.append("0" + s);
            } else
            {
                result.append(s);
            }
        }
        return result.toString().toUpperCase();
    }

    /**
     * Encrypts a sample string with the login key, prints it, then prints its decryption.
     */
    public static void main(String args[]) throws Exception
    {

        String s = encrypt("5172571");
        System.out.println(s);
        System.out.println(decrypt(s));
    }

}
