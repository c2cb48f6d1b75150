/*
 * Hashes a string with MD5 and returns the digest as 32 lowercase hex characters, or an empty
 * string if the MD5 algorithm is unavailable.
 */
package com.garvira.ecdict.utils.des3;

import java.security.MessageDigest;

/**
 * MD5加密
 */
public class MD5 {
    public static String encode(String plainText) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
            return "";
        }

        // 逐字符截取低8位转换为字节
        char[] charArray = plainText.toCharArray();
        byte[] byteArray = new byte[charArray.length];

        // Casting keeps only the low 8 bits, so '中' (U+4E2D) becomes 0x2D, and only ASCII text
        // hashes the same as its UTF-8 bytes would.
        for (int i = 0; i < charArray.length; i++)
            byteArray[i] = (byte) charArray[i];

        byte[] md5Bytes = md5.digest(byteArray);

        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < md5Bytes.length; i++) {
            int val = md5Bytes[i] & 0xff;
            // Pads single-digit values, e.g. 0x0a gives "0a" not "a", so every byte yields two
            // characters.
            if (val < 16) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }

}
