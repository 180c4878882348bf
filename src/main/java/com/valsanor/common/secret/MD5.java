/*
 * Hashes a string with MD5 and renders the 16-byte digest as 32 lower-case hex characters.
 */
package com.valsanor.common.secret;

import java.security.MessageDigest;

public class MD5 {

    /**
     * md5加密
     */
    public static String getMD5(String str) {
        String temp = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Text is encoded with the platform default charset; any exception, including one from
            // a null input, leaves the empty result.
            byte[] digest = md.digest(str.getBytes());
            temp = bytesToHex(digest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp.toLowerCase();
    }

    /**
     * MD5加密私有方法
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuilder md5str = new StringBuilder();
        //把数组每一字节换成16进制连成md5字符串
        int digital;
        for (int i = 0, bytesLength = bytes.length; i < bytesLength; i++) {
            digital = bytes[i];

            // Java bytes are signed, so -1 becomes 255 and prints "ff"; values under 16 get a
            // leading zero, so 10 prints "0a".
            if (digital < 0) {
                digital += 256;
            }
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        return md5str.toString().toUpperCase();
    }
}
