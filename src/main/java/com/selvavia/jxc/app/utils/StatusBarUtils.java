/*
 * Sets up the status bar: setTranslucentStatus lets the layout draw under a transparent or
 * translucent bar, and applyStatusBarStyle switches the bar to dark icons. applyStatusBarStyle
 * tries two vendor window-flag hooks through reflection, then the standard light-status-bar flag
 * on API 23+, and otherwise the ImmersionBar library, returning a code for the path that took
 * effect. Each hook returns false when its hidden fields or methods are absent, which lets the
 * next one be tried.
 */
package com.selvavia.jxc.app.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏工具类
 **/

public class StatusBarUtils {
    public static int applyStatusBarStyle(Activity activity) {
        // Returns 1 or 2 for the reflective hooks and 3 for the standard flag; 0 means API below
        // 19 or the ImmersionBar fallback on API 19 to 22.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (setMiuiDarkIcon(activity, true)) {
                return 1;
            }

            if (setMeizuDarkIcon(activity.getWindow(), true)) {
                return 2;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // setSystemUiVisibility replaces the whole flag set, so flags set earlier, such as
                // LAYOUT_STABLE from setTranslucentStatus, are not kept.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);


                return 3;
            } else {
                com.gyf.immersionbar.ImmersionBar.with(activity).statusBarDarkFont(true, 0.5F).init();
            }
            }

        return 0;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setTranslucentStatus(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            //清除透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //布局延伸到状态栏下方
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.getDecorView().setSystemUiVisibility(option);
            // This flag is what lets setStatusBarColor take effect; the translucent flag is
            // cleared first because it would override the color.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //状态栏改为透明
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static boolean setMeizuDarkIcon(Window window, boolean dark) {
        if (window != null) {
            try {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // The bit comes from a static hidden field, hence getInt(null), and is ORed into
                // or cleared from an instance field of the window attributes; setAttributes
                // applies the change. Any missing field throws and returns false.
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt((Object)null);
                int value = meizuFlags.getInt(attributes);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }

                meizuFlags.setInt(attributes, value);
                window.setAttributes(attributes);
                return true;
            } catch (Exception ignored) {
                return false;
            }
        } else {
            return false;
        }
    }


    /**
     * 设置状态栏字体图标为深色
     */
    public static boolean setMiuiDarkIcon(Activity activity,boolean dark) {
        Window window = activity.getWindow();
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // The flag is read from a hidden class; setExtraFlags(value, mask) with value
                // equal to mask sets the bit, and 0 clears it. Failure here returns false before
                // anything changes.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlageField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark){
                    extraFlageField.invoke(window, darkModeFlag, darkModeFlag);
                }else {
                    extraFlageField.invoke(window, 0, darkModeFlag);
                }
            } catch (Exception e) {
                return false;
            }

            try {
                // Also sets or clears the standard light-status-bar flag on API 23+; errors in
                // this step are ignored and true is still returned.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (dark) {
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                }

            } catch (Exception ignored) {
            }

            return true;
        }

        return false;
    }
}
