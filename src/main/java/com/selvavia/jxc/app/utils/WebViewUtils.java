/*
 * Prepares a WebView for the app's H5 pages. Both shorter overloads pass null for the missing
 * arguments to the four-argument version, which removes three built-in JavaScript interfaces,
 * turns on JavaScript, DOM and database storage, disables caching and registers a bridge object
 * under the name "wbc".
 */
package com.selvavia.jxc.app.utils;

import android.annotation.SuppressLint;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selvavia.jxc.mvp.model.js.JsCore;

public class WebViewUtils {
    private WebViewUtils() {
    }

    /**
     * 配合js，h5使用
     */
    public static void setupWebView(WebView webView) {
        setupWebView(webView, null, null);
    }

    /**
     * 配合js，h5使用
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public static void setupWebView(WebView webView, WebChromeClient chromeClient, WebViewClient webViewClient) {
        setupWebView(webView, chromeClient, webViewClient, null);
    }

    /**
     * 配合js，h5使用
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface"})
    public static void setupWebView(WebView webView, WebChromeClient chromeClient, WebViewClient webViewClient, Object javaScript) {
        // 移除 webview 控件自带的辅助功能及搜索框接口
        try {
            // Some platform versions register these interfaces by default; removing absent names
            // does no harm, and any exception is ignored.
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
        } catch (Exception ignored) {
            //移除时，找不到就找不到，不影响功能实现
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath(webView.getContext().getFilesDir().getAbsolutePath());
        // Without a custom object the bridge is a JsCore built with a null second argument, so
        // pages find "wbc" in both cases.
        if (javaScript != null)
            webView.addJavascriptInterface(javaScript, "wbc");
        else
            webView.addJavascriptInterface(new JsCore(webView,null), "wbc");
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Null clients leave whatever clients the WebView already has.
        if (chromeClient != null) {
            webView.setWebChromeClient(chromeClient);
        }
        if (webViewClient != null) {
            webView.setWebViewClient(webViewClient);
        }
    }
}
