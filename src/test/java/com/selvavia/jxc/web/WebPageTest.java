/*
 * Robolectric tests of WebActivity. They cover loading server pages with the token, the JsCore
 * object registered as window.wbc, the javascript: snippets the app loads back into the page,
 * replies from WeChat reaching the entry activities, and ShareImageActivity downloading and
 * sharing a report image. Tests call bridge methods directly, or on a separate thread when
 * threading matters. They then read the web view shadow's last loaded URL to see which snippet or
 * page the app loaded. Downloads run off the main thread and report back through the main looper,
 * so settle polls with idle until a condition holds. After every test the EventBus default
 * instance is cleared, because activities from earlier tests would otherwise still receive events.
 */
package com.selvavia.jxc.web;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.SmsManager;
import android.util.Base64;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.selvavia.jxc.AppTestCase;
import com.selvavia.jxc.R;
import com.selvavia.jxc.app.GlobalConfiguration;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.utils.Md5Utils;
import com.selvavia.jxc.mvp.model.js.JsCore;
import com.selvavia.jxc.mvp.ui.activity.CameraActivity;
import com.selvavia.jxc.mvp.ui.activity.MainActivity;
import com.selvavia.jxc.mvp.ui.activity.PlayerActivity;
import com.selvavia.jxc.mvp.ui.activity.QrCodeActivity;
import com.selvavia.jxc.mvp.ui.activity.ShareImageActivity;
import com.selvavia.jxc.mvp.ui.activity.VideoActivity;
import com.selvavia.jxc.mvp.ui.activity.WebActivity;
import com.selvavia.jxc.mvp.ui.fragment.ImageChooserFragment;
import com.selvavia.jxc.mvp.ui.fragment.VideoChooserFragment;
import com.selvavia.jxc.wxapi.WXEntryActivity;
import com.selvavia.jxc.wxapi.WXPayEntryActivity;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The web page screen, its JavaScript bridge, WeChat's replies and the report image share. */
public class WebPageTest extends AppTestCase {

    /** Screens of earlier tests stay registered on the app-wide EventBus: each test starts with a fresh one. */
    @After
    public void freshEventBus() throws ReflectiveOperationException {
        // The private static field holding EventBus's default instance is set to null, so the next
        // EventBus.getDefault() builds a new bus. This depends on the library keeping that field
        // name.
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** A page of the server as a menu item opens it: its title shown, the token appended. */
    private WebActivity page(boolean canShare) {
        // canShare controls the toolbar share button. Only sharingThePageNeedsWeChat passes true.
        return open(WebActivity.class, WebActivity.newIntent(app, base() + "page", "订单", "", true, canShare, true));
    }

    /** Where the app now reaches its server: the backend stand-in. */
    private static String base() {
        // The base URL is read from the same system property the app configuration names, so URLs
        // built here match the ones the app loads.
        return System.getProperty(GlobalConfiguration.BASE_URL_PROPERTY);
    }

    private static WebView webView(Activity page) {
        return page.findViewById(R.id.webView);
    }

    /** window.wbc, as the page's script sees it. */
    private static JsCore wbc(Activity page) {
        // The shadow returns the object the activity registered under the name "wbc". Tests call
        // its methods as the page's script would.
        return (JsCore) shadowOf(webView(page)).getJavascriptInterface("wbc");
    }

    private static String lastScript(Activity page) {
        // The app talks to the page by loading javascript: URLs. This returns either the last page
        // URL or the last script the app ran.
        return shadowOf(webView(page)).getLastLoadedUrl();
    }

    /** Waits for work on other threads (downloads) whose results come back through the main looper. */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        // The wait is at most 100 rounds of 50 ms, about five seconds. After a timeout it carries
        // on, and the test's assertions then fail. The final idle runs anything posted after the
        // last check.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        idle();
    }

    /** WeChat's reply to the app, sent through the SDK's own channel to the app's entry screen. */
    private Activity weChatReplies(Class<? extends Activity> entry, BaseResp resp) {
        // The response goes into the bundle in the SDK's own format, together with the token key
        // the channel expects. MMessageActV2.send then starts the named entry activity, and next()
        // takes it.
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app, args));
        return next();
    }

    @Test
    public void accountManagementOpensThePageWithTheTokenAndBackClosesIt() {
        login();
        MainActivity main = open(MainActivity.class);
        ((BottomNavigationBar) main.findViewById(R.id.bnbMain)).selectTab(1);
        idle();
        click((View) main.findViewById(R.id.flLogo).getParent());

        Intent intent = shadowOf(app).getNextStartedActivity();
        // Only create() runs, so the URL loaded in onCreate can be checked before start and
        // resume. The token must already be appended as the apptoken query parameter.
        ActivityController<WebActivity> controller = Robolectric.buildActivity(WebActivity.class, intent).create();
        WebActivity page = controller.get();
        String token = new AuthStore(app).getToken();
        assertEquals(base() + "wx_accountmanagement_app?apptoken=" + token, lastScript(page));
        controller.start().resume().visible();
        idle();
        assertTrue(texts(page).contains("账户管理"));
        // This page is opened without sharing, so the toolbar share button stays gone.
        assertEquals(View.GONE, page.findViewById(R.id.toolbar_share).getVisibility());

        click(page, R.id.rl_toolbar_back);
        assertTrue(page.isFinishing());
    }

    @Test
    public void sharingThePageNeedsWeChat() {
        login();
        WebActivity page = page(true);
        click(page, R.id.toolbar_share);
        assertEquals("您没有安装微信", ShadowToast.getTextOfLatestToast());
        // Without WeChat, the share fragment tagged "share" is never added.
        assertNull(page.getSupportFragmentManager().findFragmentByTag("share"));
    }

    @Test
    public void scriptKeepsValuesAndDialsOnlyANumber() {
        WebActivity page = page(false);
        // Values are stored in the "userinfo" SharedPreferences. A key that was never set reads
        // back as an empty string, not null.
        wbc(page).setkeyvalue("city", "石家庄");
        assertEquals("石家庄", app.getSharedPreferences("userinfo", 0).getString("city", null));
        assertEquals("石家庄", wbc(page).getkeyvalue("city"));
        assertEquals("", wbc(page).getkeyvalue("none"));

        // A digits-only number opens the dialer with ACTION_DIAL and does not place a call. A
        // number with any other character gets a toast and starts nothing.
        wbc(page).calltel("123");
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:123", dial.getDataString());

        wbc(page).calltel("12a3");
        idle();
        assertEquals("电话格式不正确!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The page's script calls the bridge on a thread of the web view's own, not on the main one. */
    private static void fromScript(Runnable call) throws InterruptedException {
        // The thread takes the web view's bridge thread name. join waits for the call to return,
        // and idle then runs the UI work it posted to the main looper.
        Thread bridge = new Thread(call, "JavaBridge");
        bridge.start();
        bridge.join();
        idle();
    }

    @Test
    public void scriptsAlertsAndToastsShowFromTheBridgeThreadAndAnSmsWaitsForTheUser() throws Exception {
        WebActivity page = page(false);
        // With a null title and button, the alert falls back to its default title and button text,
        // as the listed texts show.
        fromScript(() -> wbc(page).showalert(null, null, "已保存"));
        android.app.AlertDialog alert = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(asList("提示", "已保存", "确定"), texts(alert.getWindow().getDecorView()));
        alert.dismiss();
        fromScript(() -> wbc(page).showtoast(null, "已复制"));
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());

        fromScript(() -> wbc(page).sendsms("10086", "查询余额"));
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        // The SMS is not sent when the script asks. A confirm dialog shows the number and text,
        // and cancelling leaves nothing sent.
        assertNull(sms.getLastSentTextMessageParams());
        android.app.AlertDialog ask = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(asList("发送短信给10086?", "查询余额", "取消", "确定"), texts(ask.getWindow().getDecorView()));
        click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertNull(sms.getLastSentTextMessageParams());
    }

    @Test
    public void scriptOpensTheAppsScreensAndClosesThePage() {
        login();
        WebActivity page = page(false);
        // runlocal takes a JSON object whose "code" selects the screen. "myqrcode" opens
        // QrCodeActivity.
        wbc(page).runlocal("{\"code\":\"myqrcode\"}");
        assertTrue(next() instanceof QrCodeActivity);

        wbc(page).playVideo(base() + "v.mp4");
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(base() + "v.mp4", player.getStringExtra(PlayerActivity.EXTRA_URL));

        // appBackRefresh only sets RESULT_OK with refresh "1" for the opener. The page stays open
        // until finishActivity.
        wbc(page).appBackRefresh();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("1", shadowOf(page).getResultIntent().getStringExtra("refresh"));
        assertFalse(page.isFinishing());
        wbc(page).finishActivity();
        assertTrue(page.isFinishing());
    }

    @Test
    public void loginAskedByThePageIsToldToThePage() {
        WebActivity page = page(false);
        // The login screen is marked with jsCallback. After a successful login, the page receives
        // the user id and token as one quoted JSON string. The call is guarded by a check for
        // window.onAppLoginOK, so a page without that handler is not called.
        wbc(page).runlocal("{\"code\":\"login\"}");
        Activity login = next();
        assertTrue(login.getIntent().getBooleanExtra("jsCallback", false));
        type(login, R.id.etName, "demo");
        type(login, R.id.etPassword, "demo123");
        click(login, R.id.btnLogin);

        AuthStore session = new AuthStore(app);
        assertTrue(login.isFinishing());
        assertEquals("javascript:if(window.onAppLoginOK){window.onAppLoginOK("
                + JSONObject.quote("{\"userid\":\"u1\",\"apptoken\":\"" + session.getToken() + "\"}") + ");}", lastScript(page));
    }

    @Test
    public void scannedCodeGoesBackToThePage() {
        WebActivity page = page(false);
        // The scanner is started for a result with REQUEST_SCAN_QRCODE, and the result comes back
        // in onActivityResult.
        wbc(page).startScanQrcode();
        ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(WebActivity.REQUEST_SCAN_QRCODE, request.requestCode);
        assertEquals("com.selvavia.jxc.mvp.ui.activity.QrScanActivity", request.intent.getComponent().getClassName());

        // The result A"1 checks escaping. The scanned text reaches the script as the JSON string
        // "A\"1", so a quote cannot end the argument early.
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("result", "A\"1"));
        assertEquals("javascript:onAppScanQrcodeOK(\"A\\\"1\");", lastScript(page));
    }

    @Test
    public void payAsksTheServerAndTheOrderStaysUnpaid() {
        login();
        WebActivity page = page(false);
        // For an unpaid order, the server's answer becomes a pay request handed to the WeChat SDK.
        // The SDK's log shows the request, and no toast appears. Nothing confirms payment, so the
        // order's paystatus stays "0".
        wbc(page).wxpay("{\"type\":\"1\",\"orderid\":\"o1\",\"orderno\":\"G20240501001\"}");
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        // the pay request reaches the WeChat SDK, which finds no WeChat to hand it to
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.equals("sendReq, req type = " + ConstantsAPI.COMMAND_PAY_BY_WX)));
        assertEquals("0", backend.store().list("orders").get(0).getAsJsonObject().get("paystatus").getAsString());

        // Server errors show as code--message toasts: first for an order already paid, then for an
        // unknown order with an empty number.
        wbc(page).wxpay("{\"type\":\"1\",\"orderid\":\"o2\",\"orderno\":\"G20240301002\"}");
        idle();
        assertEquals("1018--订单已支付", ShadowToast.getTextOfLatestToast());
        wbc(page).wxpay("{\"type\":\"1\",\"orderid\":\"o9\",\"orderno\":\"\"}");
        idle();
        assertEquals("1017--订单不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paidOrderFromWeChatIsToldToThePageAndTheUserReloaded() {
        login();
        WebActivity page = page(false);
        backend.store().list("users").get(0).getAsJsonObject().addProperty("cnname", "新名字");

        // A cancelled reply only finishes the pay entry screen. The script loaded before the paid
        // reply is kept to show that no onAppPayOK was sent for the cancel.
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        cancelled.extData = "{\"type\":\"1\",\"orderId\":\"o1\",\"orderNo\":\"G20240501001\"}";
        assertTrue(weChatReplies(WXPayEntryActivity.class, cancelled).isFinishing());
        String before = lastScript(page);

        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        paid.extData = cancelled.extData;
        // The paid reply passes the type, orderId and orderNo from extData to onAppPayOK. It also
        // reloads the user, which brings in the name changed on the server above.
        weChatReplies(WXPayEntryActivity.class, paid);
        idle();
        assertFalse(before.contains("onAppPayOK"));
        assertEquals("javascript:onAppPayOK(\"1\", \"o1\", \"G20240501001\");", lastScript(page));
        assertEquals("新名字", new AuthStore(app).getUser().getCnname());
    }

    @Test
    public void reportImageIsRecordedSavedAndSharedUntilWeChatReplies() throws Exception {
        login();
        WebActivity page = page(false);
        // An unknown order gets the server's error toast, and no share screen opens.
        wbc(page).showImgReport("o9");
        idle();
        assertEquals("1012--记录不存在", ShadowToast.getTextOfLatestToast());

        wbc(page).showImgReport("o1");
        idle();
        // The server records the report image path on the order. The share screen gets the full
        // URL built from the base and that path.
        assertEquals("report/o1.png", backend.store().list("orders").get(0).getAsJsonObject().get("reportimgurl").getAsString());
        ShareImageActivity share = next();
        String url = share.getIntent().getStringExtra("url");
        assertEquals(base() + "report/o1.png", url);

        View session = share.findViewById(R.id.btnWeixin);
        View timeline = share.findViewById(R.id.btnWeixinCircle);
        // The button is disabled while the image downloads. The file is cached under the MD5 of
        // the URL in the app's external pictures folder.
        click(session);
        assertFalse(session.isEnabled());
        File file = new File(share.getExternalFilesDir(Environment.DIRECTORY_PICTURES), Md5Utils.md5(url) + ".png");
        settle(session::isEnabled);
        assertTrue(session.isEnabled() && timeline.isEnabled());
        assertArrayEquals(backend.store().upload("report/o1.png"), Files.readAllBytes(file.toPath()));
        // The count of 1 is the earlier error toast, so a successful download and share adds no
        // toast.
        assertEquals(1, ShadowToast.shownToastCount());
        Intent toWeChat = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // The request goes to the WeChat package with a transaction starting with "img" and the
        // chat scene for the button pressed.
        assertTrue(toWeChat.getStringExtra("_wxapi_basereq_transaction").startsWith("img"));
        assertEquals(SendMessageToWX.Req.WXSceneSession, toWeChat.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));

        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        // The success reply reaches WXEntryActivity, which finishes the share screen.
        weChatReplies(WXEntryActivity.class, shared);
        assertTrue(share.isFinishing());
    }

    @Test
    public void longPressOnAnImageSavesIt() throws Exception {
        login();
        WebActivity page = page(false);
        wbc(page).showImgReport("o1");
        idle();
        String url = ((Activity) next()).getIntent().getStringExtra("url");
        File pictures = page.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        // A long press on an image hit offers a menu whose first item saves the image. The
        // listener returns true, so the long press is consumed.
        shadowOf(webView(page)).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, url));
        assertTrue(shadowOf(webView(page)).getOnLongClickListener().onLongClick(webView(page)));
        android.app.AlertDialog menu = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("保存图片到本地", menu.getListView().getAdapter().getItem(0));
        shadowOf(menu.getListView()).performItemClick(0);
        settle(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Saved images are named JXC_ plus 14 digits with a .jpg extension. The bytes are compared
        // with the download, so an image fetched over HTTP is written unchanged.
        File[] saved = pictures.listFiles((dir, name) -> name.matches("JXC_\\d{14}\\.jpg"));
        assertEquals(1, saved.length);
        assertArrayEquals(backend.store().upload("report/o1.png"), Files.readAllBytes(saved[0].toPath()));

        // an image the page holds as a data URL is decoded and saved as a JPEG
        saved[0].delete();
        // The data URL is encoded with NO_WRAP, so the base64 part is one unbroken line.
        String data = "data:image/png;base64," + Base64.encodeToString(backend.store().upload("report/o1.png"), Base64.NO_WRAP);
        shadowOf(webView(page)).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, data));
        shadowOf(webView(page)).getOnLongClickListener().onLongClick(webView(page));
        shadowOf(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        // The second save is done when a second toast has been shown. Because the first file was
        // deleted, exactly one matching file means the data URL was saved once.
        settle(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, pictures.listFiles((dir, name) -> name.matches("JXC_\\d{14}\\.jpg")).length);
    }

    @Test
    public void shareTellsWhenTheImageCantBeFetchedAndLetsTheUserRetry() throws Exception {
        login();
        ShareImageActivity share = open(ShareImageActivity.class, ShareImageActivity.createIntent(app, base() + "report/o1.png"));
        // The backend stops after the screen opens, so the download fails. The failure toast
        // shows, both buttons are enabled again for a retry, and nothing is sent to WeChat.
        backend.stop();
        View timeline = share.findViewById(R.id.btnWeixinCircle);
        click(timeline);
        settle(timeline::isEnabled);
        assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast());
        assertTrue(timeline.isEnabled() && share.findViewById(R.id.btnWeixin).isEnabled());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void fileInputsOfferTheChoosersAndHandThePageTheFile() {
        WebActivity page = page(false);
        WebChromeClient chrome = shadowOf(webView(page)).getWebChromeClient();
        List<Uri[]> received = new ArrayList<>();
        ValueCallback<Uri[]> callback = received::add;

        // An image accept type opens ImageChooserFragment, and its first item starts
        // CameraActivity for a result. The returned Uri reaches the page's callback as a
        // one-element array.
        chrome.onShowFileChooser(webView(page), callback, input("image/*"));
        idle();
        DialogFragment images = (DialogFragment) chooser(page);
        assertTrue(images instanceof ImageChooserFragment);
        shadowOf(((AlertDialog) images.getDialog()).getListView()).performItemClick(0);
        idle();
        ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        Uri photo = Uri.parse("file:///photo.jpg");
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertArrayEquals(new Uri[]{photo}, received.get(0));

        // A video accept type opens VideoChooserFragment, and its first item starts VideoActivity.
        // A cancelled recording hands the callback null.
        chrome.onShowFileChooser(webView(page), callback, input("video/*"));
        idle();
        DialogFragment videos = (DialogFragment) chooser(page);
        assertTrue(videos instanceof VideoChooserFragment);
        shadowOf(((AlertDialog) videos.getDialog()).getListView()).performItemClick(0);
        idle();
        ShadowActivity.IntentForResult record = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(VideoActivity.class.getName(), record.intent.getComponent().getClassName());
        shadowOf(page).receiveResult(record.intent, Activity.RESULT_CANCELED, null);
        assertNull(received.get(1));

        chrome.onShowFileChooser(webView(page), callback, input("image/*"));
        idle();
        ((AlertDialog) ((DialogFragment) chooser(page)).getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(3, received.size());
        assertNull(received.get(2));
    }

    private static Fragment chooser(WebActivity page) {
        // The chooser just shown is taken to be the last fragment in the manager's list.
        List<Fragment> fragments = page.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    private static WebChromeClient.FileChooserParams input(String accept) {
        // These are minimal parameters for one open-file input with a single accept type. The
        // other values are empty, because only the accept type decides which chooser opens.
        return new WebChromeClient.FileChooserParams() {
            @Override
            public int getMode() {
                return MODE_OPEN;
            }

            @Override
            public String[] getAcceptTypes() {
                return new String[]{accept};
            }

            @Override
            public boolean isCaptureEnabled() {
                return false;
            }

            @Override
            public CharSequence getTitle() {
                return null;
            }

            @Override
            public String getFilenameHint() {
                return null;
            }

            @Override
            public Intent createIntent() {
                return null;
            }
        };
    }
}
