/*
 * Keeps the latest push token in the private "hw_token" preferences under "token". A null context
 * makes saveToken do nothing, and getToken returns "" when no token is stored.
 */
package com.selvavia.jxc.app.push.huawei;

import android.content.Context;

public class TokenStore {

    public static void saveToken(Context context, String token) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences("hw_token", Context.MODE_PRIVATE)
                .edit()
                .putString("token", token)
                .apply();
    }

    public static String getToken(Context context) {
        return context.getSharedPreferences("hw_token", Context.MODE_PRIVATE)
                .getString("token", "");
    }
}
