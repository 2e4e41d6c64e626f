package com.garsalix.drivertransportjs.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The password form the server keeps and compares: the MD5 digest of the password followed by a
 * fixed salt, written as 32 lower-case hex digits.
 */
public class MD5 {
    private static final String SALT = "driverapp";

    public static String encodeByMd5AndSalt(String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest((password + SALT).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
