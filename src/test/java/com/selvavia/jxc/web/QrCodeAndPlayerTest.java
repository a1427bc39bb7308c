/*
 * Covers the QR code screen, scanning and the video player, each reached as a user would reach it.
 * The QR code is read back from the shown bitmap with ZXing, so the test checks what the code
 * contains rather than how it looks. Scanning is driven by a generated QR frame handed to the
 * camera view, before and after the camera permission is granted. The player is opened through the
 * JavaScript interface of a web page. freshEventBus runs after each test because screens from
 * earlier tests stay registered on the shared bus.
 */
package com.selvavia.jxc.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.selvavia.jxc.AppTestCase;
import com.selvavia.jxc.R;
import com.selvavia.jxc.app.GlobalConfiguration;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.mvp.model.entity.User;
import com.selvavia.jxc.mvp.model.js.JsCore;
import com.selvavia.jxc.mvp.ui.activity.MainActivity;
import com.selvavia.jxc.mvp.ui.activity.PlayerActivity;
import com.selvavia.jxc.mvp.ui.activity.QrCodeActivity;
import com.selvavia.jxc.mvp.ui.activity.QrScanActivity;
import com.selvavia.jxc.mvp.ui.activity.WebActivity;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.jess.arms.utils.ArmsUtils;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** My QR code, scanning a code and the media player. */
public class QrCodeAndPlayerTest extends AppTestCase {

    /** Screens of earlier tests stay registered on the app-wide EventBus: each test starts with a fresh one. */
    @After
    public void freshEventBus() throws ReflectiveOperationException {
        // Setting the static defaultInstance to null makes the next EventBus.getDefault() build a
        // new bus.
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static String decode(Bitmap bitmap) throws Exception {
        // All pixels are copied row by row as ARGB values, which is the input RGBLuminanceSource
        // takes.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // MultiFormatReader throws when it finds no code, so an unreadable bitmap fails the test
        // here.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** Clicks the row of a list that shows this text, scrolling the list to it first. */
    private static void clickRow(RecyclerView list, String text) {
        // RecyclerView lays out only the rows that can be seen, so the list is scrolled to each
        // position in turn and the rows on screen are checked after each scroll.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    click(list.getChildAt(i));
                    return;
                }
            }
        }
        // This is reached only when no position shows the text.
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void myQrCodeFromTheMeMenuCarriesTheUsersRegisterLink() throws Exception {
        User user = login();
        MainActivity main = open(MainActivity.class);
        ((BottomNavigationBar) main.findViewById(R.id.bnbMain)).selectTab(1);
        idle();
        clickRow(main.findViewById(R.id.rvMenu), "我的二维码");
        QrCodeActivity screen = next();
        // The bitmap is set later than the screen's start, so the loop polls up to 250 times at 20
        // ms each, about 5 seconds.
        for (int i = 0; i < 250 && ((ImageView) screen.findViewById(R.id.ivQRCode)).getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }

        Bitmap code = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.ivQRCode)).getDrawable()).getBitmap();
        // The code is 160 dp wide, turned into pixels for this screen's density.
        assertEquals(ArmsUtils.dip2px(screen, 160), code.getWidth());
        // The decoded text ends with the logged-in user's id.
        assertTrue(decode(code).endsWith("/appShareRegisterPlain?userid=" + user.getUserid()));
        assertEquals(user.getCnname(), ((TextView) screen.findViewById(R.id.tvCnName)).getText().toString());
    }

    @Test
    public void myQrCodeNeedsALogin() {
        QrCodeActivity screen = open(QrCodeActivity.class);
        assertEquals("当前未登录，不能查看二维码", ShadowToast.getTextOfLatestToast());
        // Without a login, the screen shows a toast and finishes.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void scanWaitsForTheCameraThenReturnsTheCode() {
        login();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ivScan);
        // The scan screen is started for a result, and its intent is reused below to open it.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(QrScanActivity.class.getName(), request.intent.getComponent().getClassName());

        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        QrScanActivity scan = open(QrScanActivity.class, request.intent);
        // The camera permission is denied, so the screen asks for it as it opens.
        assertEquals(Manifest.permission.CAMERA, shadowOf(scan).getLastRequestedPermission().requestedPermissions[0]);
        ZXingView camera = scan.findViewById(R.id.zxingview);
        // The frame holds a QR code for G20240501001, and while the permission is denied it does
        // not end the scan.
        camera.setFrame(QRCodeEncoder.syncEncodeQRCode("G20240501001", 240, Color.BLACK));
        idle();
        assertFalse(scan.isFinishing());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The permission result is passed in by hand with request code 1, which lets scanning
        // begin.
        scan.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        // A successful decode vibrates for 200 ms and hands the text back in the result's result
        // extra.
        assertEquals(200, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("G20240501001", shadowOf(scan).getResultIntent().getStringExtra("result"));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void videoOfAMenuCodePlaysWithTheTokenAndBackCloses() {
        login();
        // The video url is built from the base URL set in a system property.
        String url = System.getProperty(GlobalConfiguration.BASE_URL_PROPERTY) + "v.mp4";
        WebActivity page = open(WebActivity.class, WebActivity.newIntent(app, url, "", "", false, false, false));
        // The wbc JavaScript interface is taken from the web view and called as the page's script
        // would call it.
        JsCore wbc = (JsCore) shadowOf((WebView) page.findViewById(R.id.webView)).getJavascriptInterface("wbc");
        wbc.runlocal("{\"code\":\"video\",\"url\":\"" + url + "\",\"isauthen\":\"1\"}");
        PlayerActivity player = next();

        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.vvMain));
        String token = new AuthStore(app).getToken();
        // With isauthen set to 1, the player adds the login token to the url as apptoken.
        assertEquals(url + "?apptoken=" + token, video.getVideoPath());
        // The video is already playing when the player screen opens.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        click(player, R.id.ivBack);
        assertTrue(player.isFinishing());
    }
}
