/*
 * Exposes native features to the script of a page loaded in a WebView, through the methods marked
 * @JavascriptInterface. The page can read the app version, read and write string values in the
 * "userinfo" preferences file, and read a stored push id. It can also open the dialer, the
 * browser, a player, the SMS app or a direct SMS send, and show dialogs and toasts. Screen-level
 * requests such as back-refresh, finish, QR scan, image report and payment go to a
 * WebActivityDelegate. The web view supplies the Context for every intent, dialog and preference.
 * The onWindow* methods call back into the page by loading javascript: URLs on the main thread.
 */
package com.selvavia.jxc.mvp.model.js;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.telephony.SmsManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.selvavia.jxc.app.session.MenuItemHandler;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.mvp.contract.order.WebActivityDelegate;
import com.selvavia.jxc.mvp.model.entity.main.MenuItemInfo;
import com.selvavia.jxc.mvp.ui.activity.PlayerActivity;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.Gson;

import timber.log.Timber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class JsCore {

    /**
     * Most methods call getContext() on this without a null check; only appclosewindow tests it
     * first.
     */
    private WebView webView;
    /**
     * May be null; each method that forwards to it checks first and otherwise does nothing.
     */
    private WebActivityDelegate delegate;
    /**
     * Stays null until the page calls setClientValue; native code reads it through
     * getAppclientvalue, and the last write wins.
     */
    private String appclientvalue = null;
    /**
     * Only wxpay uses it, to turn the order JSON into a map.
     */
    private Gson gson = new Gson();

    public JsCore(@NonNull WebView wb, WebActivityDelegate delegate) {
        this.webView = wb;
        this.delegate = delegate;
    }

    public String getAppclientvalue() {
        return appclientvalue;
    }

    @JavascriptInterface
    public void appBackRefresh() {
        Timber.i("appBackRefresh");
        if (delegate != null) {
            delegate.appBackRefresh();
        }
    }

    @JavascriptInterface
    public void appclosewindow() {
        // Without a web view there is no Context to finish, so the call is dropped.
        if (webView == null) {
            return;
        }
        final Context context = webView.getContext();
        // Only an Activity context can be finished; any other context makes this a no-op.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    @JavascriptInterface
    public String appversion() {
        final String version = AppUtils.getAppVersionName();
        Timber.i("version:%s", version);
        return version;
    }

    @JavascriptInterface
    public void calltel(String uri) {
        // matches() needs the whole string to be digits, so "10086" dials, while "" or "+86 10086"
        // shows the toast instead.
        Pattern pa = Pattern.compile("\\d+?");
        if (pa.matcher(uri).matches()) {
            // ACTION_DIAL only fills in the number in the dialer; the user still has to place the
            // call.
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + uri));
            webView.getContext().startActivity(intent);
        } else {
            ThreadUtils.runOnUiThread(() -> CommonUtils.showLongToast(webView.getContext(), "电话格式不正确!"));
        }
    }

    @JavascriptInterface
    public void finishActivity() {
        Timber.i("finishActivity");
        if (delegate != null) {
            delegate.finishActivity();
        }
    }

    @JavascriptInterface
    public String getkeyvalue(String key) {
        // Mode 0 is MODE_PRIVATE; setkeyvalue writes the same file, and a missing key reads back
        // as "".
        SharedPreferences sp = webView.getContext().getSharedPreferences("userinfo", 0);
        return sp.getString(key, "");
    }

    @JavascriptInterface
    public String getpushtoken() {
        // Reads one fixed key from a separate preferences file and returns "" when nothing has
        // been stored.
        SharedPreferences sp = webView.getContext().getSharedPreferences("pushdatatag", 0);
        return sp.getString("aliyundeviceid", "");
    }

    // The script's calls come on the web view's JavaBridge thread: the web view, dialogs and toasts are
    // touched on the main one.
    @JavascriptInterface
    public void onWindowDestroy() {
        // The guard calls the page function only if the page defines it, so pages without a
        // handler see nothing.
        String js = "javascript:if(window.onWindowDestroy){onWindowDestroy();}";
        ThreadUtils.runOnUiThread(() -> webView.loadUrl(js));
    }

    @JavascriptInterface
    public void onWindowPause() {
        String js = "javascript:if(window.onWindowPause){onWindowPause();}";
        ThreadUtils.runOnUiThread(() -> webView.loadUrl(js));
    }

    @JavascriptInterface
    public void onWindowResume() {
        String js = "javascript:if(window.onWindowResume){onWindowResume();}";
        ThreadUtils.runOnUiThread(() -> webView.loadUrl(js));
    }

    @JavascriptInterface
    public void opensystembrowser(String uri) {
        // Null or empty input is ignored rather than parsed into an empty Uri.
        if (StringUtils.isEmpty(uri)) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(uri);
        intent.setData(content_url);
        // When no app can handle the URI, the exception is only printed and the page gets no
        // signal.
        try {
            webView.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void playAudio(String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        // playAudio and playVideo build the same intent, so nothing here tells audio from video.
        final Intent intent = new Intent(webView.getContext(), PlayerActivity.class);
        intent.putExtra("extra_url", url);
        try {
            webView.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void playVideo(String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        final Intent intent = new Intent(webView.getContext(), PlayerActivity.class);
        intent.putExtra("extra_url", url);
        try {
            webView.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void runlocal(String info) {
        // Null or empty input is ignored.
        if (!StringUtils.isEmpty(info)) {
            try {
                Timber.i("runlocal:%s", info);
                final MenuItemInfo menuItemInfo = new MenuItemInfo();
                // The item is marked with type "3" before the JSON fields are copied in.
                menuItemInfo.setType("3");
                // Bad JSON throws here and is swallowed by the catch below, along with any failure
                // while filling or opening the item.
                final JSONObject data = new JSONObject(info);
                CommonUtils.fillMenuItemInfo(menuItemInfo, data);
                final MenuItemHandler handler = new MenuItemHandler(webView.getContext());
                handler.openItem(menuItemInfo, false);
            } catch (Exception e) {
                // ignore
            }
        }
    }

    @JavascriptInterface
    public void sendsms(String number, String text) {
        // Nothing is sent until the user confirms the number and the text.
        ThreadUtils.runOnUiThread(() -> new AlertDialog.Builder(webView.getContext())
                .setTitle("发送短信给" + number + "?").setMessage(text)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, id) -> {
                    SmsManager smsManager = SmsManager.getDefault();
                    // divideMessage splits long text into parts that each fit one SMS; every part
                    // goes to the same number.
                    List<String> divideContents = smsManager.divideMessage(text);
                    for (String textTmp : divideContents) {
                        Intent intent = new Intent("SENT_SMS_ACTION");
                        // With the same action and request code 0 on each pass, every part gets a
                        // matching pending broadcast.
                        PendingIntent sentIntent = PendingIntent.getBroadcast(webView.getContext(), 0, intent, 0);
                        smsManager.sendTextMessage(number, null, textTmp, sentIntent, null);
                    }
                }).show());
    }

    @JavascriptInterface
    public void sendsms2(String mobile, String text) {
        // fromParts needs a non-null part, so a null number becomes an empty one.
        Uri uri = Uri.fromParts("smsto", mobile == null ? "" : mobile, null);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        it.setData(uri);
        // Extras are added only when non-empty, so the SMS app gets no blank address or body.
        if (mobile != null && mobile.length() > 0) {
            it.putExtra("address", mobile);
        }
        if (text != null && text.length() > 0) {
            it.putExtra("sms_body", text);
        }
        it.setType("vnd.android-dir/mms-sms");
        final Context context = webView.getContext();
        // Started for result with request code 1002; nothing happens when the context is not an
        // Activity.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.startActivityForResult(it, 1002);
        }
    }

    @JavascriptInterface
    public void setClientValue(String val) {
        appclientvalue = val;
    }

    @JavascriptInterface
    public void setkeyvalue(String key, String value) {
        // Same "userinfo" file that getkeyvalue reads.
        SharedPreferences sp = webView.getContext().getSharedPreferences("userinfo", 0);
        SharedPreferences.Editor e = sp.edit();
        e.putString(key, value);
        // commit() writes synchronously on the calling thread, and its boolean result is ignored.
        e.commit();
    }

    @JavascriptInterface
    public void showImgReport(String orderIdJson) {
        // An empty argument is logged and never reaches the delegate.
        if (StringUtils.isEmpty(orderIdJson)) {
            Timber.e("显示图片失败，参数为空");
            return;
        }
        Timber.i("orderidjson:%s", orderIdJson);
        if (delegate != null) {
            // The raw JSON string is passed on unparsed, unlike in wxpay.
            delegate.showImgReport(orderIdJson);
        }
    }

    @JavascriptInterface
    public void showalert(Activity activity, String title, String text) {
        // The script can hand no Activity: the dialog takes the web view's screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());
        // A null title falls back to a default label; because the dialog cannot be cancelled, only
        // its button closes it.
        builder.setTitle(title == null ? "提示" : title).setMessage(text).setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        // The builder is set up on the bridge thread, but the dialog is created and shown on the
        // main thread.
        ThreadUtils.runOnUiThread(() -> {
            AlertDialog alert = builder.create();
            alert.show();
        });
    }

    @JavascriptInterface
    public void showtoast(Activity activity, String text) {
        // Shows a long toast with the web view's context, posted to the main thread.
        ThreadUtils.runOnUiThread(() -> CommonUtils.showLongToast(webView.getContext(), text));
    }

    @JavascriptInterface
    public void startScanQrcode() {
        Timber.i("startScanQrcode");
        if (delegate != null) {
            delegate.startScanQrcodeActivity();
        }
    }

    @JavascriptInterface
    public void wxpay(String orderIdJson) {
        if (StringUtils.isEmpty(orderIdJson)) {
            Timber.e("支付失败，orderidjson为空");
            return;
        }
        Timber.i("orderidjson:%s", orderIdJson);
        // A JSON null input gives a null map, which is handled just below.
        Map orderIdMap = gson.fromJson(orderIdJson, HashMap.class);
        if (orderIdMap == null) {
            Timber.e("支付失败，解析orderidjson出错");
            return;
        }
        // The three fields must be JSON strings, because Gson reads numbers as Double and the cast
        // would throw; absent keys pass null. For example,
        // {"type":"1","orderid":"9","orderno":"A1"} leads to payOrder("1", "9", "A1").
        final String type = (String) orderIdMap.get("type");
        final String orderId = (String) orderIdMap.get("orderid");
        final String orderNo = (String) orderIdMap.get("orderno");
        if (delegate != null) {
            delegate.payOrder(type, orderId, orderNo);
        }
    }

    /**
     * Marked as a bridge method, so the page can also read this fixed name.
     */
    @Override
    @JavascriptInterface
    public String toString() {
        return "JsWebCore";
    }

    @JavascriptInterface
    public String webcore() {
        return "frxandroid";
    }

}
