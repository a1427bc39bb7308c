/*
 * Produces the lowercase hexadecimal MD5 digest of a string, returning "" for null or empty input
 * or when no MD5 implementation is available.
 */
package com.selvavia.jxc.app.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    @NonNull
    public static String md5(String source) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }

        String result = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");

            byte[] bytes = digest.digest(source.getBytes());

            StringBuilder md5StrBuff = new StringBuilder();

            for (byte aByte : bytes) {
                // Masking with 0xFF maps a negative byte into 0–255, and one-digit results get a
                // leading 0, so byte 0x0A becomes "0a" and each digest is 32 characters.
                String code = Integer.toHexString(0xFF & aByte);
                if (code.length() == 1) {
                    md5StrBuff.append(0).append(code);
                } else {
                    md5StrBuff.append(code);
                }
            }

            result = md5StrBuff.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }
}
