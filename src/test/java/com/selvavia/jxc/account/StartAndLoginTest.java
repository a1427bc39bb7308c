/*
 * Drives the app's start-up and sign-in flows under Robolectric and checks each outcome by the
 * latest toast, the screen started next, whether the current screen is finishing, and the session
 * read back through a fresh AuthStore. The splash is launched the way the launcher does it. Its
 * runtime permission prompt is answered through the RxPermissions fragment. The WeChat callback is
 * produced by posting a WxRespEvent on the default EventBus. Session state carries through a test:
 * one logs in midway and relaunches the splash, and another logs out before a second WeChat login.
 */
package com.selvavia.jxc.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.selvavia.jxc.R;
import com.selvavia.jxc.app.event.WxRespEvent;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.mvp.ui.activity.LoginActivity;
import com.selvavia.jxc.mvp.ui.activity.MainActivity;
import com.selvavia.jxc.mvp.ui.activity.SplashActivity;
import com.selvavia.jxc.mvp.ui.activity.WxBindActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The start (splash), login by password and by WeChat, and binding WeChat to an account. */
public class StartAndLoginTest extends AccountTestCase {

    private static final String[] SPLASH_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE};

    /** The splash as Android launches it: the manifest's LAUNCHER activity. */
    private SplashActivity launch() {
        // MAIN plus LAUNCHER, limited to the app's package, is what resolveActivity matches
        // against the manifest, so the activity found is whichever one the manifest marks as the
        // launcher.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String name = app.getPackageManager().resolveActivity(launch, 0).activityInfo.name;
        // Asserting the resolved name makes the test fail if the manifest's launcher entry moves
        // away from the splash, rather than quietly opening the splash by class.
        assertEquals(SplashActivity.class.getName(), name);
        // setClassName makes the intent explicit for open() while keeping the MAIN action and
        // LAUNCHER category that the splash receives.
        return open(SplashActivity.class, launch.setClassName(app, name));
    }

    @Test
    public void theSplashOpensLoginAfterThreeSecondsOrMainWhenLoggedIn() {
        SplashActivity splash = launch();
        // Nothing may be started at 2900 ms, and a screen must be started after 100 ms more, which
        // pins the splash delay between 2.9 s and 3.0 s.
        wait(2900);
        assertNull(shadowOf(app).peekNextStartedActivity());
        wait(100);
        Activity login = next();
        assertTrue(login instanceof LoginActivity);
        // The login screen that the splash opens carries toMain=true, so a successful login goes
        // on to the main screen.
        assertTrue(login.getIntent().getBooleanExtra("toMain", false));
        assertTrue(splash.isFinishing());

        // The same launch is repeated with a session stored, and after the same 3000 ms the splash
        // must go to MainActivity instead of login.
        login();
        SplashActivity again = launch();
        wait(3000);
        assertTrue(next() instanceof MainActivity);
        assertTrue(again.isFinishing());
    }

    @Test
    public void aRefusedStorageOrPhonePermissionKeepsTheSplashAndARefusedLocationDoesNot() {
        // Each row pairs the permission to refuse with the toast expected. A null toast means the
        // refusal must not block, so refusing location lets login open as usual.
        String[][] refusals = {{Manifest.permission.WRITE_EXTERNAL_STORAGE, "访问存储卡是必须权限，否则APP无法运行，请务必授予该权限"},
                {Manifest.permission.READ_PHONE_STATE, "读取手机设备信息是必须权限，否则APP无法运行，请务必授予该权限"},
                {Manifest.permission.ACCESS_FINE_LOCATION, null}};
        for (String[] refusal : refusals) {
            // The permission is denied before the launch so that the splash's request is still
            // pending when it is answered.
            shadowOf(app).denyPermissions(refusal[0]);
            // Clearing toasts stops a toast from the previous pass from satisfying this pass's
            // assertion.
            ShadowToast.reset();
            SplashActivity splash = launch();
            answerPermissionRequest(splash, refusal[0], PackageManager.PERMISSION_DENIED);
            // A full 3000 ms passes so that a splash which would go on has had time to start the
            // next screen.
            wait(3000);
            if (refusal[1] != null) {
                assertEquals(refusal[1], ShadowToast.getTextOfLatestToast());
                assertNull(shadowOf(app).peekNextStartedActivity());
                assertFalse(splash.isFinishing());
            } else {
                assertTrue(next() instanceof LoginActivity);
            }
            // Granting the permission again and finishing this splash gives the next pass a fresh
            // launch with only its own permission refused.
            shadowOf(app).grantPermissions(refusal[0]);
            splash.finish();
        }
    }

    /** Answers the screen's pending runtime permission request as the user would. */
    private void answerPermissionRequest(AppCompatActivity activity, String permission, int answer) {
        // The request first shows up as a started activity with this action.
        // getNextStartedActivity consumes it, so it is not taken later as the next screen by
        // next() or peekNextStartedActivity.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        // RxPermissions asks through a headless fragment under this tag and receives the answer
        // there, so the answer is delivered to that fragment rather than to the activity.
        Fragment asker = activity.getSupportFragmentManager().findFragmentByTag("com.tbruyelle.rxpermissions2.RxPermissions");
        asker.onRequestPermissionsResult(42, new String[]{permission}, new int[]{answer});
        idle();
    }

    @Test
    public void loginByPasswordOpensMainAndKeepsTheSession() {
        LoginActivity login = loginScreen();
        type(login, R.id.etName, "demo");
        type(login, R.id.etPassword, "demo123");
        click(login, R.id.btnLogin);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(next() instanceof MainActivity);
        assertTrue(login.isFinishing());
        // A new AuthStore reads what was persisted, so this checks the stored session and not an
        // object held by the login screen.
        AuthStore session = new AuthStore(app);
        assertTrue(session.hasLogin());
        assertEquals("u1", session.getUserId());
    }

    @Test
    public void loginAsksForNameAndPasswordAndShowsTheServersRefusal() {
        // The checks run in order: the empty name is refused first, then the empty password. A
        // wrong password then gives the server's code and message joined by "--", opens nothing
        // and stores no session.
        LoginActivity login = loginScreen();
        click(login, R.id.btnLogin);
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        type(login, R.id.etName, "demo");
        click(login, R.id.btnLogin);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.etPassword, "demo124");
        click(login, R.id.btnLogin);
        assertEquals("1001--用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertFalse(login.isFinishing());
        assertFalse(new AuthStore(app).hasLogin());
    }

    @Test
    public void wechatLoginOfAnUnboundUserOpensTheBindScreen() {
        LoginActivity login = loginScreen();
        // No WeChat app is installed under Robolectric, so the tap only gives the not-installed
        // toast. The response event is then posted directly, as the WeChat callback would post it.
        click(login, R.id.ivWeixin);
        assertEquals("您没有安装微信", ShadowToast.getTextOfLatestToast());
        EventBus.getDefault().post(new WxRespEvent("abc", "wechat_sdk_demo_true;callback_false"));
        idle();
        WxBindActivity bind = next();
        // The event's first argument "abc" reaches the bind screen as unionId "wx_abc".
        assertEquals("wx_abc", bind.getIntent().getStringExtra("unionId"));
        assertTrue(bind.getIntent().getBooleanExtra("toMain", false));
        // The login screen stays open and no session exists until binding completes.
        assertFalse(login.isFinishing());
        assertFalse(new AuthStore(app).hasLogin());
    }

    @Test
    public void bindingWechatLogsInAndTheNextWechatLoginIsDirect() {
        LoginActivity login = loginScreen();
        EventBus.getDefault().post(new WxRespEvent("abc", "wechat_sdk_demo_true;callback_false"));
        idle();
        WxBindActivity bind = next();
        type(bind, R.id.etName, "demo");
        type(bind, R.id.etPassword, "demo123");
        click(bind, R.id.btnLogin);
        assertTrue(next() instanceof MainActivity);
        assertTrue(bind.isFinishing());
        assertTrue(login.isFinishing());
        // Binding writes the union id onto the first user in the backend's users list, the account
        // logged in as demo.
        assertEquals("wx_abc", backend.store().list("users").get(0).getAsJsonObject().get("unionid").getAsString());
        assertTrue(new AuthStore(app).hasLogin());

        // After logout, the same WeChat response must log in directly as u1, because the union id
        // is now bound.
        new AuthStore(app).logout();
        // The screen is opened with toMain=true, the extra the splash sets, so success must go on
        // to MainActivity.
        LoginActivity again = open(LoginActivity.class, new Intent(app, LoginActivity.class).putExtra("toMain", true));
        EventBus.getDefault().post(new WxRespEvent("abc", "wechat_sdk_demo_true;callback_false"));
        idle();
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(next() instanceof MainActivity);
        assertTrue(again.isFinishing());
        assertEquals("u1", new AuthStore(app).getUserId());
    }
}
