/*
 * Converts Chinese text to pinyin with pinyin4j, always lowercase and without tone marks.
 * getPinyinInitials and getPinyin first build one string in which each input character becomes a
 * space-ended position holding its readings, or their initials, separated by commas;
 * parsePinyinCandidates splits that back into one candidate map per position, and
 * combineCandidates multiplies the positions into every spelling, joined by commas. getPinyinAbbr
 * and getPinyinSimple instead keep only the first reading of each character and return a single
 * string.
 */
package com.selvavia.jxc.app.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {
    /**
     * 将字符串中的中文转化为拼音首字母
     *
     * @param inputString 中文字符串
     * @return 各字拼音首字母的所有组合，用","隔开（多音字会产生多个组合）
     */
    public static String getPinyinInitials(String inputString) {
        // Characters above 128 go to pinyin4j and contribute the first letter of every reading;
        // others are copied as they are. Each position ends with a space, so a character whose
        // readings start with z and c followed by "a" gives "z,c a ", later combined into "za,ca".
        StringBuffer output = new StringBuffer();
        char[] input = inputString.toCharArray();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);//输出小写字母
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);//输出结果不带发声音标

        for (int i = 0; i < input.length; i++) {
            if (input[i] > 128) {                 //处理汉字
                try {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(input[i], format);
                    // temp is null when pinyin4j has no reading for the character, and that
                    // position then stays empty.
                    if (temp != null) {
                        for (int j = 0; j < temp.length; j++) {
                            output.append(temp[j].charAt(0));
                            if(j != temp.length - 1){
                                output.append(",");
                            }
                        }
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {//其他的不处理
                output.append(input[i]);
            }
            output.append(" ");
        }

        List<Map<String, Integer>> ret = parsePinyinCandidates(output.toString());
        return combineCandidates(ret);
    }

    /**
     *将字符串中的中文转化为全拼
     * @param inputString 中文字符串
     * @return 全拼的所有组合，用","隔开（多音字会产生多个组合）
     */
    public static String getPinyin(String inputString) {
        // Same as getPinyinInitials except that whole readings are appended, so the number of
        // combinations is the product of the reading counts per character.
        StringBuffer output = new StringBuffer();
        char[] input = inputString.toCharArray();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);//输出小写字母
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);//输出结果不带发声音标

        for (int i = 0; i < input.length; i++) {
            if (input[i] > 128) {                 //处理汉字
                try {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(input[i], format);
                    if (temp != null) {
                        for (int j = 0; j < temp.length; j++) {
                            output.append(temp[j]);
                            if(j != temp.length - 1){
                                output.append(",");
                            }
                        }
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {//其他的不处理
                output.append(input[i]);
            }
            output.append(" ");
        }

        List<Map<String, Integer>> ret = parsePinyinCandidates(output.toString());
        return combineCandidates(ret);
    }

    /**
     * 按空格拆分出每个位置，再按","拆分出该位置的候选拼音，并记录每个候选出现的次数
     *
     * @param str 以空格分隔位置、以","分隔候选的拼音串
     * @return 按位置顺序存放的候选拼音
     */
    private static List<Map<String, Integer>> parsePinyinCandidates(String str) {
        // Splitting on " " drops the trailing empty token left by the final space. Counts record
        // repeats, e.g. initials "z,z" from two readings with the same letter give {z=2};
        // combineCandidates uses only the keys, so repeats collapse into one.
        List<Map<String, Integer>> pyStr = new ArrayList<Map<String, Integer>>();
        for(String kw: str.split(" ")){
            Map<String, Integer> m = new Hashtable<String, Integer>();
            for(String s: kw.split(",")){
                Integer count = m.get(s);
                if(count == null) {
                    m.put(s, new Integer(1));
                } else {
                    m.remove(s);
                    m.put(s, count + 1);
                }
            }
            pyStr.add(m);
        }
        return pyStr;
    }
    /**
     * 得到中文字符串的简拼（每个汉字取第一个读音的首字母，并去掉非单词字符）
     */
    public static String getPinyinAbbr(String str){
        // Only the first reading counts, so a polyphonic character yields one letter. The \W
        // removal then drops spaces, punctuation and any non-ASCII character left unconverted,
        // e.g. "a-b c" becomes "abc".
        StringBuffer output = new StringBuffer();
        char[] input = str.toCharArray();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);//输出小写字母
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);//输出结果不带发声音标

        for (char aInput : input) {
            if (aInput > 128) {                 //处理汉字
                try {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(aInput, format);
                    if (temp != null) {
                        output.append(temp[0].charAt(0));
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {//其他的不处理
                output.append(aInput);
            }
        }

        return output.toString().replaceAll("\\W", "").trim();
    }

    /**
     * 得到中文字符串的拼音
     */
    public static String getPinyinSimple(String s) {
        // Input is trimmed, and only characters from U+4E00 to U+9FA5 are converted, using the
        // first reading; WITH_V writes ü as v. The try covers the whole loop, so a format
        // exception returns what was converted up to that point.
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        defaultFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
        char[] arr = s.trim().toCharArray();
        String py = "";
        try {

            for (char anArr : arr) {
                if (Character.toString(anArr).matches("[\\u4E00-\\u9FA5]+")) {
                    py += PinyinHelper.toHanyuPinyinStringArray(anArr, defaultFormat)[0];
                } else {
                    py += Character.toString(anArr);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }

        return py;
    }
    /**
     * 合并候选拼音：把各位置的候选拼音依次拼接，得到所有组合
     *
     * @param pyCandidates 按照位置顺序存放了每个位置的候选拼音
     * @return 所有组合，用","隔开
     */
    private static String combineCandidates(List<Map<String, Integer>> pyCandidates){
        // Builds the cross product one position at a time: last holds every prefix so far and
        // current extends each prefix by each candidate of position i. A position with no
        // candidates leaves last unchanged thanks to the size checks. Hashtable keys have no fixed
        // order, so the order of the returned combinations is unspecified, and equal combinations
        // appear once.
        Map<String, Integer> current = null, last = null;
        for(int i = 0; i < pyCandidates.size(); i++){
            current = new Hashtable<String, Integer>();
            if(last != null){
                for(String lastElem: last.keySet()){
                    for(String curElem: pyCandidates.get(i).keySet()){//遍历每个list
                        current.put(lastElem + curElem, 1);
                    }
                }
                if(current.size() > 0)
                    last.clear();
            }else{
                for(String curElem: pyCandidates.get(i).keySet()){
                    current.put(curElem, 1);
                }
            }
            if(current.size() > 0)
                last = current;
        }
        String ret = "";
        if(last != null){
            for(String k: last.keySet()){
                ret += k + ",";
            }
        }
        // Drops the trailing comma; an empty input ends as a single "," here and so returns "".
        return (ret.length() > 0)? ret.substring(0, ret.length() - 1) : ret;

    }
}
