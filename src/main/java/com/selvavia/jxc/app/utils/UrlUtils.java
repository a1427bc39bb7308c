/*
 * Builds and opens URLs: appendAppToken replaces any apptoken query parameter with the given
 * token, getFullUrl prefixes relative paths with the configured server base, and openUrl sends a
 * Uri to an ACTION_VIEW intent.
 */
package com.selvavia.jxc.app.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.selvavia.jxc.app.GlobalConfiguration;
import com.blankj.utilcode.util.StringUtils;

public class UrlUtils {
    public static String appendAppToken(String targetUrl, String appToken) {
        if (StringUtils.isTrimEmpty(targetUrl))
            return "";

        if (appToken == null)
            appToken = "";

        // For "p?apptoken=x&b=1" the first replace gives "p?&b=1" and the result is
        // "p?&b=1&apptoken=t"; a trailing "&apptoken=x" is cut by the second replace.
        if (targetUrl.contains("apptoken=")) {
            targetUrl = targetUrl.replaceFirst("apptoken=.*?\\&", "&").replaceFirst("apptoken=.*?$", "");
        }

        String appTokenVar = "apptoken=" + appToken;
        if (targetUrl.indexOf("?") >= 0) {
            if (!targetUrl.endsWith("&"))
                targetUrl = targetUrl + "&";
            targetUrl = targetUrl + appTokenVar;
        } else {
            targetUrl = targetUrl + "?" + appTokenVar;
        }
        return targetUrl;
    }

    public static String getFullUrl(String url) {
        if (StringUtils.isTrimEmpty(url))
            return url;
        if (url.startsWith("http"))
            return url;
        else
            return GlobalConfiguration.serverUrl("http://portal.example/i/m/")+url;
    }

    public static void openUrl(Context context, Uri uri, int flags) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        // Passing -1 keeps the intent's default flags.
        if (flags != -1)
            intent.setFlags(flags);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
