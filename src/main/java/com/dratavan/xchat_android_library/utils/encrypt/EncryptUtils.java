package com.dratavan.xchat_android_library.utils.encrypt;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The form a payment password is sent in: its MD5 digest, 32 lower-case hex digits.
 */
public class EncryptUtils {

    public static String encrypt(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
