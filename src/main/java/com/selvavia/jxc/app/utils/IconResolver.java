/*
 * Translates a string icon name into an Android mipmap resource id through one static lookup table
 * that is filled once, when the class is first loaded. Each key is spelled the same as the
 * R.mipmap field it points to, so a name that arrives as data resolves to the image of that name.
 * Callers go through getIconRes, which never fails: a name missing from the table, including null,
 * falls back to the placeholder icon. The table holds two matching sets of names, one prefixed
 * ic_main_ and one prefixed ic_setting_, plus a single main_header_gonggao entry.
 */
package com.selvavia.jxc.app.utils;

import android.support.annotation.IdRes;

import com.selvavia.jxc.R;

import java.util.HashMap;
import java.util.Map;

public class IconResolver {

    /**
     * Shared by every caller and written only in the static block below, so lookups see the same
     * 97 entries for the life of the process. Keys are matched exactly and case-sensitively, so
     * "IC_MAIN_MAP" or "ic_main_map " would not hit the ic_main_map entry.
     */
    private static Map<String, Integer> ICON_RES_MAP = new HashMap<>();

    static {
        // Runs during class initialisation, before any call to getIconRes can happen. A HashMap
        // keeps the last value put for a key, so repeating a name in this block would silently
        // replace the earlier id. These first entries are the ic_main_ set.
        ICON_RES_MAP.put("ic_main_anquan", R.mipmap.ic_main_anquan);
        ICON_RES_MAP.put("ic_main_jiankong", R.mipmap.ic_main_jiankong);
        ICON_RES_MAP.put("ic_main_ranqibao", R.mipmap.ic_main_ranqibao);
        ICON_RES_MAP.put("ic_main_shangcheng", R.mipmap.ic_main_shangcheng);
        ICON_RES_MAP.put("ic_main_tongjifenxi", R.mipmap.ic_main_tongjifenxi);
        ICON_RES_MAP.put("ic_main_tongyongchanpin", R.mipmap.ic_main_tongyongchanpin);
        ICON_RES_MAP.put("ic_main_video1", R.mipmap.ic_main_video1);
        ICON_RES_MAP.put("ic_main_xinping", R.mipmap.ic_main_xinping);
        ICON_RES_MAP.put("ic_main_zhanghao", R.mipmap.ic_main_zhanghao);
        // The only key without the ic_ prefix and without an ic_setting_ twin, so a lookup for
        // ic_main_gonggao or ic_setting_gonggao gets the placeholder instead.
        ICON_RES_MAP.put("main_header_gonggao", R.mipmap.main_header_gonggao);
        ICON_RES_MAP.put("ic_main_chengxu", R.mipmap.ic_main_chengxu);
        ICON_RES_MAP.put("ic_main_tuiguang", R.mipmap.ic_main_tuiguang);
        ICON_RES_MAP.put("ic_main_car", R.mipmap.ic_main_car);
        ICON_RES_MAP.put("ic_main_jifen", R.mipmap.ic_main_jifen);
        ICON_RES_MAP.put("ic_main_youhui", R.mipmap.ic_main_youhui);
        ICON_RES_MAP.put("ic_main_video", R.mipmap.ic_main_video);
        ICON_RES_MAP.put("ic_main_licai", R.mipmap.ic_main_licai);
        ICON_RES_MAP.put("ic_main_credit", R.mipmap.ic_main_credit);
        ICON_RES_MAP.put("ic_main_bankcard", R.mipmap.ic_main_bankcard);
        ICON_RES_MAP.put("ic_main_buy", R.mipmap.ic_main_buy);
        ICON_RES_MAP.put("ic_main_exit", R.mipmap.ic_main_exit);
        ICON_RES_MAP.put("ic_main_help", R.mipmap.ic_main_help);
        ICON_RES_MAP.put("ic_main_hezuo", R.mipmap.ic_main_hezuo);
        ICON_RES_MAP.put("ic_main_lipin", R.mipmap.ic_main_lipin);
        ICON_RES_MAP.put("ic_main_map", R.mipmap.ic_main_map);
        ICON_RES_MAP.put("ic_main_moneyremain", R.mipmap.ic_main_moneyremain);
        ICON_RES_MAP.put("ic_main_order", R.mipmap.ic_main_order);
        ICON_RES_MAP.put("ic_main_password", R.mipmap.ic_main_password);
        ICON_RES_MAP.put("ic_main_phone", R.mipmap.ic_main_phone);
        ICON_RES_MAP.put("ic_main_qrcode", R.mipmap.ic_main_qrcode);
        ICON_RES_MAP.put("ic_main_realname", R.mipmap.ic_main_realname);
        ICON_RES_MAP.put("ic_main_setting", R.mipmap.ic_main_setting);
        ICON_RES_MAP.put("ic_main_share", R.mipmap.ic_main_share);
        ICON_RES_MAP.put("ic_main_xiaoxi", R.mipmap.ic_main_xiaoxi);
        ICON_RES_MAP.put("ic_main_aboutus", R.mipmap.ic_main_aboutus);
        ICON_RES_MAP.put("ic_main_xinwen", R.mipmap.ic_main_xinwen);
        ICON_RES_MAP.put("ic_main_yeji", R.mipmap.ic_main_yeji);
        ICON_RES_MAP.put("ic_main_yewu", R.mipmap.ic_main_yewu);
        ICON_RES_MAP.put("ic_main_gift", R.mipmap.ic_main_gift);
        ICON_RES_MAP.put("ic_main_zhaopin", R.mipmap.ic_main_zhaopin);
        ICON_RES_MAP.put("ic_main_chanpin", R.mipmap.ic_main_chanpin);
        ICON_RES_MAP.put("ic_main_rili", R.mipmap.ic_main_rili);
        ICON_RES_MAP.put("ic_main_naozhong", R.mipmap.ic_main_naozhong);
        ICON_RES_MAP.put("ic_main_time24", R.mipmap.ic_main_time24);
        ICON_RES_MAP.put("ic_main_dept", R.mipmap.ic_main_dept);
        ICON_RES_MAP.put("ic_main_yangguang", R.mipmap.ic_main_yangguang);
        ICON_RES_MAP.put("ic_main_time1", R.mipmap.ic_main_time1);
        ICON_RES_MAP.put("ic_main_time2", R.mipmap.ic_main_time2);
        ICON_RES_MAP.put("ic_main_time3", R.mipmap.ic_main_time3);
        // From here on is the ic_setting_ set: each of the 48 suffixes used above with ic_main_
        // appears again here, and each points at its own ic_setting_ mipmap rather than reusing
        // the ic_main_ image.
        ICON_RES_MAP.put("ic_setting_bankcard", R.mipmap.ic_setting_bankcard);
        ICON_RES_MAP.put("ic_setting_buy", R.mipmap.ic_setting_buy);
        ICON_RES_MAP.put("ic_setting_exit", R.mipmap.ic_setting_exit);
        ICON_RES_MAP.put("ic_setting_help", R.mipmap.ic_setting_help);
        ICON_RES_MAP.put("ic_setting_hezuo", R.mipmap.ic_setting_hezuo);
        ICON_RES_MAP.put("ic_setting_lipin", R.mipmap.ic_setting_lipin);
        ICON_RES_MAP.put("ic_setting_map", R.mipmap.ic_setting_map);
        ICON_RES_MAP.put("ic_setting_moneyremain", R.mipmap.ic_setting_moneyremain);
        ICON_RES_MAP.put("ic_setting_order", R.mipmap.ic_setting_order);
        ICON_RES_MAP.put("ic_setting_password", R.mipmap.ic_setting_password);
        ICON_RES_MAP.put("ic_setting_phone", R.mipmap.ic_setting_phone);
        ICON_RES_MAP.put("ic_setting_qrcode", R.mipmap.ic_setting_qrcode);
        ICON_RES_MAP.put("ic_setting_realname", R.mipmap.ic_setting_realname);
        ICON_RES_MAP.put("ic_setting_setting", R.mipmap.ic_setting_setting);
        ICON_RES_MAP.put("ic_setting_share", R.mipmap.ic_setting_share);
        ICON_RES_MAP.put("ic_setting_xiaoxi", R.mipmap.ic_setting_xiaoxi);
        ICON_RES_MAP.put("ic_setting_aboutus", R.mipmap.ic_setting_aboutus);
        ICON_RES_MAP.put("ic_setting_xinwen", R.mipmap.ic_setting_xinwen);
        ICON_RES_MAP.put("ic_setting_yeji", R.mipmap.ic_setting_yeji);
        ICON_RES_MAP.put("ic_setting_yewu", R.mipmap.ic_setting_yewu);
        ICON_RES_MAP.put("ic_setting_gift", R.mipmap.ic_setting_gift);
        ICON_RES_MAP.put("ic_setting_zhaopin", R.mipmap.ic_setting_zhaopin);
        ICON_RES_MAP.put("ic_setting_chanpin", R.mipmap.ic_setting_chanpin);
        ICON_RES_MAP.put("ic_setting_licai", R.mipmap.ic_setting_licai);
        ICON_RES_MAP.put("ic_setting_credit", R.mipmap.ic_setting_credit);
        ICON_RES_MAP.put("ic_setting_video", R.mipmap.ic_setting_video);
        ICON_RES_MAP.put("ic_setting_car", R.mipmap.ic_setting_car);
        ICON_RES_MAP.put("ic_setting_jifen", R.mipmap.ic_setting_jifen);
        ICON_RES_MAP.put("ic_setting_youhui", R.mipmap.ic_setting_youhui);
        ICON_RES_MAP.put("ic_setting_chengxu", R.mipmap.ic_setting_chengxu);
        ICON_RES_MAP.put("ic_setting_tuiguang", R.mipmap.ic_setting_tuiguang);
        ICON_RES_MAP.put("ic_setting_anquan", R.mipmap.ic_setting_anquan);
        ICON_RES_MAP.put("ic_setting_jiankong", R.mipmap.ic_setting_jiankong);
        ICON_RES_MAP.put("ic_setting_ranqibao", R.mipmap.ic_setting_ranqibao);
        ICON_RES_MAP.put("ic_setting_shangcheng", R.mipmap.ic_setting_shangcheng);
        ICON_RES_MAP.put("ic_setting_tongjifenxi", R.mipmap.ic_setting_tongjifenxi);
        ICON_RES_MAP.put("ic_setting_tongyongchanpin", R.mipmap.ic_setting_tongyongchanpin);
        ICON_RES_MAP.put("ic_setting_video1", R.mipmap.ic_setting_video1);
        ICON_RES_MAP.put("ic_setting_xinping", R.mipmap.ic_setting_xinping);
        ICON_RES_MAP.put("ic_setting_zhanghao", R.mipmap.ic_setting_zhanghao);
        ICON_RES_MAP.put("ic_setting_rili", R.mipmap.ic_setting_rili);
        ICON_RES_MAP.put("ic_setting_naozhong", R.mipmap.ic_setting_naozhong);
        ICON_RES_MAP.put("ic_setting_time24", R.mipmap.ic_setting_time24);
        ICON_RES_MAP.put("ic_setting_dept", R.mipmap.ic_setting_dept);
        ICON_RES_MAP.put("ic_setting_yangguang", R.mipmap.ic_setting_yangguang);
        ICON_RES_MAP.put("ic_setting_time1", R.mipmap.ic_setting_time1);
        ICON_RES_MAP.put("ic_setting_time2", R.mipmap.ic_setting_time2);
        ICON_RES_MAP.put("ic_setting_time3", R.mipmap.ic_setting_time3);
    }

    /**
     * Returns the mapped id for the name, or R.mipmap.ic_placeholder_icon when the name is not a
     * key. For example, "ic_setting_map" yields R.mipmap.ic_setting_map, while "ic_main_maps", ""
     * and null all yield the placeholder. It never throws, so the result can be used directly.
     */
    @IdRes
    public static int getIconRes(String category) {
        // HashMap.get returns null both for an absent key and for a null name, so the single null
        // check below covers both fallbacks.
        Integer res = ICON_RES_MAP.get(category);
        return res != null ? res : R.mipmap.ic_placeholder_icon;
    }
}
