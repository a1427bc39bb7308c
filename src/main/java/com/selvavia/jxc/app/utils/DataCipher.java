/*
 * Static cipher and ID helpers for the request layer. encrypt and decrypt share the key handling
 * in keySpec. generateKey makes eight-character keys from KEY_CHARS, and getDeviceId turns build
 * properties into a stable identifier.
 */
package com.selvavia.jxc.app.utils;

import android.os.Build;

import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求和响应数据的 DES 加解密（DES/ECB/PKCS5Padding，密钥取前 8 个字节，密文用 Base64Utils 编码）。
 * 空密钥用固定密钥，与 RequestHelper 发送请求时的做法一致。
 */
public class DataCipher {

    private static final String FIXED_KEY = "YOUR_KEY";
    private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final char[] KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".toCharArray();

    public static String encrypt(String data, String key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec(key));
            return Base64Utils.encode(cipher.doFinal(data.getBytes(UTF_8)));
        } catch (Exception e) {
            e.printStackTrace();
            // encrypt also returns the empty string on failure, after printing the stack trace.
            return "";
        }
    }

    /**
     * 解密失败返回 ""，不返回 null
     */
    public static String decrypt(String data, String key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, keySpec(key));
            return new String(cipher.doFinal(Base64Utils.decode(data)), UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 每次登录生成新的会话密钥
     */
    public static String generateKey() {
        SecureRandom random = new SecureRandom();
        char[] key = new char[8];
        for (int i = 0; i < key.length; i++) {
            // Each of the 62 characters is one UTF-8 byte, so eight characters fill the eight key
            // bytes that keySpec uses.
            key[i] = KEY_CHARS[random.nextInt(KEY_CHARS.length)];
        }
        return new String(key);
    }

    /**
     * 由设备的硬件信息得出的固定编号，同一台设备每次相同
     */
    public static String getDeviceId() {
        String info = Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
        // nameUUIDFromBytes makes an MD5-based UUID, so removing the dashes leaves 32 hex
        // characters.
        return UUID.nameUUIDFromBytes(info.getBytes(UTF_8)).toString().replace("-", "");
    }

    private static SecretKeySpec keySpec(String key) {
        if (key == null || key.length() == 0) {
            key = FIXED_KEY;
        }
        // copyOf pads a key shorter than eight bytes with zero bytes and cuts off a longer one, so
        // only the first eight bytes affect the result.
        return new SecretKeySpec(Arrays.copyOf(key.getBytes(UTF_8), 8), "DES");
    }
}
