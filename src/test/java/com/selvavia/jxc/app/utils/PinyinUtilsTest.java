package com.selvavia.jxc.app.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The letter-sorted address picker finds a name by the initials typed into its search, and files
 * it under the first letter of its pinyin ("#" when that is no letter).
 */
public class PinyinUtilsTest {

    @Test
    public void abbreviationIsTheInitialsWithLatinAndDigitsKeptAndPunctuationDropped() {
        assertEquals("bjfd", PinyinUtils.getPinyinAbbr("北京分店"));
        // The Latin letter is kept with its case, and the full-width brackets are dropped.
        assertEquals("Aqck", PinyinUtils.getPinyinAbbr("A区（仓库）"));
        // The space is dropped, and the digit is kept as typed.
        assertEquals("zsls1", PinyinUtils.getPinyinAbbr("张三 李四1"));
    }

    @Test
    public void fullPinyinIsLowerCaseAsciiAndKeepsOtherCharacters() {
        assertEquals("beijingfendian", PinyinUtils.getPinyinSimple("北京分店"));
        // Ü is written as v so the result stays ASCII.
        assertEquals("lvdi", PinyinUtils.getPinyinSimple("绿地"));
        // The leading space is dropped, and the digit is kept.
        assertEquals("1haodian", PinyinUtils.getPinyinSimple(" 1号店"));
    }
}
