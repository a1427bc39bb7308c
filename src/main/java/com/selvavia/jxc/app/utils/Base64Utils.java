/*
 * Converts between bytes and Base64 text using the A–Z, a–z, 0–9, +, / alphabet with '=' padding.
 * encode packs each three bytes into a 24-bit value and emits four 6-bit characters, then pads a
 * one- or two-byte tail. decode walks the text four characters at a time and writes the bytes to
 * an in-memory stream.
 */
package com.selvavia.jxc.app.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Base64 编解码，编码结果每 60 个字符插入一个空格
 */
public class Base64Utils {
    private static final char[] ALPHABET = (
            "ABCDEFGHIJKLMNOPQRSTUVWXYZ" +
                    "abcdefghijklmnopqrstuvwxyz" +
                    "0123456789" +
                    "+/")
            .toCharArray();

    /**
     * Example: bytes 0x4D 0x61 0x6E form 0x4D616E, whose 6-bit groups 19, 22, 5 and 46 give
     * "TWFu".
     */
    public static String encode(byte[] data) {
        int start = 0;
        int len = data.length;
        StringBuffer buf = new StringBuffer(data.length * 3 / 2);

        int end = len - 3;
        int i = start;
        int n = 0;

        while (i <= end) {
            int d = ((((int) data[i]) & 0x0ff) << 16) | ((((int) data[i + 1]) & 0x0ff) << 8) | (((int) data[i + 2]) & 0x0ff);

            buf.append(ALPHABET[(d >> 18) & 0x3f]);
            buf.append(ALPHABET[(d >> 12) & 0x3f]);
            buf.append(ALPHABET[(d >> 6) & 0x3f]);
            buf.append(ALPHABET[d & 0x3f]);

            i += 3;

            // n counts groups since the last space, and the check passes on the fifteenth group,
            // i.e. after 60 characters.
            if (n++ >= 14) {
                n = 0;
                buf.append(" ");
            }
        }

        // Two leftover bytes fill three characters plus '='; one leftover byte fills two
        // characters plus '=='. With no leftover bytes nothing is added.
        if (i == start + len - 2) {
            int d = ((((int) data[i]) & 0x0ff) << 16) | ((((int) data[i + 1]) & 255) << 8);

            buf.append(ALPHABET[(d >> 18) & 0x3f]);
            buf.append(ALPHABET[(d >> 12) & 0x3f]);
            buf.append(ALPHABET[(d >> 6) & 0x3f]);
            buf.append("=");
        } else if (i == start + len - 1) {
            int d = ((((int) data[i]) & 0x0ff) << 16);

            buf.append(ALPHABET[(d >> 18) & 0x3f]);
            buf.append(ALPHABET[(d >> 12) & 0x3f]);
            buf.append("==");
        }

        return buf.toString();
    }

    /**
     * '=' counts as 0, so padding contributes no bits; any character outside the alphabet throws.
     */
    private static int decodeChar(char c) {
        if (c >= 'A' && c <= 'Z') {
            return ((int) c) - 65;
        } else if (c >= 'a' && c <= 'z') {
            return ((int) c) - 97 + 26;
        } else if (c >= '0' && c <= '9') {
            return ((int) c) - 48 + 26 + 26;
        } else {
            switch (c) {
                case '+':
                    return 62;
                case '/':
                    return 63;
                case '=':
                    return 0;
                default:
                    throw new RuntimeException("unexpected code: " + c);
            }
        }
    }

    public static byte[] decode(String s) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            decodeInto(s, bos);
        } catch (IOException e) {
            // Writes to a ByteArrayOutputStream do not throw IOException; the rethrown exception
            // carries no message.
            throw new RuntimeException();
        }
        byte[] decodedBytes = bos.toByteArray();
        try {
            bos.close();
        } catch (IOException ex) {
            System.err.println("Error while decoding BASE64: " + ex.toString());
        }
        return decodedBytes;
    }

    private static void decodeInto(String s, OutputStream bos) throws IOException {
        int pos = 0;
        int len = s.length();
        int d;
        while (pos < len) {
            // Whitespace and control characters are skipped only between groups; each group must
            // be four consecutive non-space characters.
            if (s.charAt(pos) <= ' ') {
                pos++;
                continue;
            }
            d = decodeChar(s.charAt(pos)) << 18
                    | decodeChar(s.charAt(pos + 1)) << 12
                    | decodeChar(s.charAt(pos + 2)) << 6
                    | decodeChar(s.charAt(pos + 3));
            // The first byte is always written; '=' in the third position stops after one byte,
            // and '=' in the fourth stops after two.
            bos.write((d >> 16) & 255);
            if (s.charAt(pos + 2) == '=') {
                break;
            }
            bos.write((d >> 8) & 0xff);
            if (s.charAt(pos + 3) == '=') {
                break;
            }
            bos.write(d & 0xff);
            pos += 4;
        }
    }
}
