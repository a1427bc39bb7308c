package com.selvavia.jxc.app.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The share screen names its image files by this digest; it must be the full, zero-padded hex. */
@RunWith(RobolectricTestRunner.class)
public class Md5UtilsTest {

    @Test
    public void digestIsZeroPaddedHexAndEmptyForNoInput() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Utils.md5("abc"));
        // This digest starts with a 0 nibble, so the check proves leading zeros are kept and all
        // 32 characters are present.
        assertEquals("0cc175b9c0f1b6a831c399e269772661", Md5Utils.md5("a"));
        // Empty and null input give an empty string, not the digest of no bytes.
        assertEquals("", Md5Utils.md5(""));
        assertEquals("", Md5Utils.md5(null));
    }
}
