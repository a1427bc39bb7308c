/*
 * Returns the application name as a fixed literal; the app_name resource lookup only logs an
 * exception if it fails.
 */
package com.selvavia.jxc.app.utils;

import android.content.Context;

import com.selvavia.jxc.R;

public class AppInfoUtils {
    public static String getAppName(Context context) {
        try {
            context.getResources().getString(R.string.app_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "效期助手";
    }
}
