/*
 * Encrypts and decrypts strings with Triple DES in CBC mode with PKCS5 padding, turning UTF-8 text
 * into Base64 ciphertext and back. Both methods rebuild the key from the caller's string on every
 * call and share the same fixed IV, so a ciphertext only decodes with the same key string it was
 * encoded with.
 */
package com.garvira.ecdict.utils.des3;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES3加解密
 */
public class Des3 {
    /**
     * 加解密统一使用的编码方式
     */
    private final static String encoding = "utf-8";
    public static final String cipherDES3String = "REPLACE_WITH_YOUR_DES3_KEY_STRING";
    private static final String iv = "01234567";

    /**
     * 3DES加密
     *
     * @param keyString 密钥字符串
     * @param plainText 明文
     * @return Base64编码的密文
     * @throws Exception
     */
    public static String encode(String keyString, String plainText) throws Exception {
        // DESedeKeySpec takes the first 24 bytes of the key string's default-charset encoding and
        // throws InvalidKeyException if there are fewer than 24.
        DESedeKeySpec spec = new DESedeKeySpec(keyString.getBytes());
        SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("desede");
        SecretKey deskey = keyfactory.generateSecret(spec);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        // The IV must be identical in encode and decode, and CBC with 3DES needs exactly 8 bytes
        // here.
        IvParameterSpec ips = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, deskey, ips);
        byte[] cipherText = cipher.doFinal(plainText.getBytes(encoding));
        return Base64.encode(cipherText);
    }

    /**
     * 3DES解密
     *
     * @param keyString  密钥字符串
     * @param cipherText BASE64编码的密文
     * @return 明文
     * @throws Exception
     */
    public static String decode(String keyString, String cipherText) throws Exception {
        DESedeKeySpec spec = new DESedeKeySpec(keyString.getBytes());
        SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("desede");
        SecretKey deskey = keyfactory.generateSecret(spec);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        IvParameterSpec ips = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.DECRYPT_MODE, deskey, ips);
        byte[] res = cipher.doFinal(Base64.decode(cipherText));
        // Decrypted bytes are read as UTF-8, mirroring the encoding applied to the plaintext in
        // encode.
        return new String(res, encoding);
    }

}
