/*
 * Keeps the signed-in user's session in the SharedPreferences file auth. saveUser writes every
 * user field, the DES key and a logged-in flag. logout clears only the token and the flag. getUser
 * rebuilds a User only while the flag is set. Every accessor first obtains the preferences through
 * getPreferences and returns an empty value, or does nothing, when the context is null.
 */
package com.selvavia.jxc.app.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.selvavia.jxc.mvp.model.entity.User;
import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.di.scope.ActivityScope;

import javax.inject.Inject;

@ActivityScope
public class AuthStore {

    public final static String TOKEN_KEY = "KEY_TOKEN";
    public final static String USER_ID_KEY = "KEY_USER_ID";
    public final static String USER_NAME_KEY = "KEY_USER_NAME";
    public final static String USER_CNNAME_KEY = "KEY_USER_CNNAME";
    public final static String USER_TYPE_KEY = "KEY_USER_TYPE";
    public final static String HAS_LOGIN_KEY = "KEY_HAS_LOGIN";
    public final static String HEAD_URL_KEY = "KEY_HEADURL";
    public final static String DES_KEY_KEY = "KEY_DESKEY";
    public final static String PHONE_KEY = "KEY_PHONE";
    public final static String EMAIL_KEY = "KEY_EMAIL";

    /**
     * Supplied by injection; it may be null, which every method tolerates by returning empty
     * values or doing nothing.
     */
    private Context context;

    @Inject
    public AuthStore(Context context) {
        this.context = context;
    }

    /**
     * Returns null only when no context was injected; callers check for that before reading or
     * writing.
     */
    private SharedPreferences getPreferences() {

        if (null == context) {
            return null;
        }

        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        return context.getSharedPreferences("auth", 0);
    }

    // 取DES密钥
    public String getDesKey() {

        SharedPreferences preferences = getPreferences();
        if (null == preferences) {
            return "";
        }

        return preferences.getString(DES_KEY_KEY, "");
    }

    // 取令牌
    public String getToken() {

        SharedPreferences preferences = getPreferences();
        if (null == preferences) {
            return "";
        }

        return preferences.getString(TOKEN_KEY, "");
    }

    // 取用户ID
    public String getUserId() {

        SharedPreferences preferences = getPreferences();
        if (null == preferences) {
            return "";
        }

        return preferences.getString(USER_ID_KEY, "");
    }

    // 是否已经登录
    public boolean hasLogin() {

        SharedPreferences preferences = getPreferences();
        if (null == preferences) {
            return false;
        }

        // The flag is set to true only by saveUser and back to false only by logout.
        return preferences.getBoolean(HAS_LOGIN_KEY, false);
    }

    // 注销，只删去令牌与标志
    public void logout() {

        SharedPreferences preferences = getPreferences();
        if (null != preferences) {
            SharedPreferences.Editor editor = preferences.edit();
            // User ID, name, phone and the other fields stay stored after logout; getUser still
            // ignores them because the flag below goes false.
            editor.putString(TOKEN_KEY, "");
            editor.putBoolean(HAS_LOGIN_KEY, false);

            // apply writes asynchronously: a reader in the same process sees the change at once,
            // but the write to disk may lag.
            editor.apply();
        }
    }


    // 保存头像地址
    public void saveHeadUrl(String headurl) {

        SharedPreferences preferences = getPreferences();
        if (null != preferences) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(HEAD_URL_KEY, headurl);
            editor.apply();
        }
    }

    // 保存用户信息
    public void saveUser(User userInfo, String desKey) {

        // A null user writes nothing, leaving any earlier session untouched.
        if (null == userInfo) {
            return;
        }

        SharedPreferences preferences = getPreferences();
        if (null != preferences) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(USER_ID_KEY, userInfo.getUserid());
            editor.putString(USER_NAME_KEY, userInfo.getUsername());
            editor.putString(HEAD_URL_KEY, userInfo.getHeadurl());
            editor.putString(TOKEN_KEY, userInfo.getToken());
            editor.putString(USER_CNNAME_KEY, userInfo.getCnname());
            // The int user type is stored as a string, so 3 becomes "3", and getUser parses it
            // back.
            editor.putString(USER_TYPE_KEY, "" + userInfo.getUsertype());
            editor.putString(PHONE_KEY, userInfo.getMobile());
            editor.putString(EMAIL_KEY, userInfo.getEmail());
            editor.putBoolean(HAS_LOGIN_KEY, true);
            editor.putString(DES_KEY_KEY, desKey);
            editor.apply();
        }
    }

    public User getUser() {

        SharedPreferences preferences = getPreferences();
        if (null == preferences) {
            return null;
        }

        boolean hasLogin = preferences.getBoolean(HAS_LOGIN_KEY, false);
        if (!hasLogin) {
            return null;
        }

        User user = new User();
        user.setUserid(preferences.getString(USER_ID_KEY, ""));
        user.setUsername(preferences.getString(USER_NAME_KEY, ""));
        user.setHeadurl(preferences.getString(HEAD_URL_KEY, ""));
        user.setToken(preferences.getString(TOKEN_KEY, ""));
        user.setCnname(preferences.getString(USER_CNNAME_KEY, ""));
        // Defaults to 0 when missing, and an empty stored string also maps to 0; a non-numeric
        // string makes Integer.parseInt throw NumberFormatException.
        String type = preferences.getString(USER_TYPE_KEY, "0");

        if (StringUtils.isEmpty(type)) {
            user.setUsertype(0);
        } else {
            user.setUsertype(Integer.parseInt(type));
        }

        user.setMobile(preferences.getString(PHONE_KEY, ""));
        user.setEmail(preferences.getString(EMAIL_KEY, ""));

        return user;
    }
}
