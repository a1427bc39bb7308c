/*
 * Compile-time string constants holding the app IDs, key and secrets that some third-party plugins
 * need; as static final Strings, their values are inlined into each class that reads them.
 */
package com.selvavia.jxc.app.constant;

/**
 * 部分第三方插件需要的认证信息
 */
public class AppCredentials {

    // 微信认证信息
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    // 微信小程序ID
    public static final String WX_MINI_PROGRAM_ID = "YOUR_WX_MINI_PROGRAM_ID";

    // 小米
    public static final String XIAOMI_APP_ID = "YOUR_XIAOMI_APP_ID";

    // 小米
    public static final String XIAOMI_APP_KEY = "YOUR_XIAOMI_APP_KEY";

    // 应用密钥
    public static final String APP_SECRET = "YOUR_APP_SECRET";

    public static final String SECONDARY_SECRET = "YOUR_SECONDARY_SECRET";
}
