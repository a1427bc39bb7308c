/*
 * Drives the account screens through their real UI against the test backend. Each test checks both
 * what the user sees (toasts, texts, started screens) and what the backend stored. Most tests log
 * in, open MainActivity on its second tab and reach a screen by tapping a menu row; next() then
 * starts the screen the app asked for. Stored records are read back through backend.store(), and
 * SMS codes through backend.smsCode, so no code is guessed.
 */
package com.selvavia.jxc.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selvavia.jxc.R;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.utils.DataCipher;
import com.selvavia.jxc.mvp.model.LoginModelFactory;
import com.selvavia.jxc.mvp.ui.activity.LoginActivity;
import com.selvavia.jxc.mvp.ui.activity.MainActivity;
import com.selvavia.jxc.mvp.ui.activity.ModifyDeptActivity;
import com.selvavia.jxc.mvp.ui.activity.ModifyPasswordActivity;
import com.selvavia.jxc.mvp.ui.activity.PositionSelectActivity;
import com.selvavia.jxc.mvp.ui.activity.RealNameActivity;
import com.selvavia.jxc.mvp.ui.activity.RegisterActivity;
import com.selvavia.jxc.mvp.ui.activity.ResetPasswordActivity;
import com.selvavia.jxc.mvp.ui.activity.RichengEditActivity;
import com.selvavia.jxc.mvp.ui.activity.WebActivity;
import com.jess.arms.di.component.AppComponent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Register, forgot and change password, real name, the organisation, the place picker and logout. */
public class AccountScreensTest extends AccountTestCase {

    /**
     * A deep link whose path and query become the new user's upuserid, src and srcid, as the
     * registration test checks.
     */
    private static final String REGISTER_LINK = "selvavia://user/u1?src=qr&srcid=9";

    /**
     * The first stored user, treated as the demo account that login() signs in; it is read again
     * after each change to compare stored fields.
     */
    private JsonObject demo() {
        return backend.store().list("users").get(0).getAsJsonObject();
    }

    /** Logs in, opens the main screen and its "me" tab, as the user reaches the account menus. */
    private MainActivity meTab() {
        // The session is stored before MainActivity opens, so the main screen starts logged in.
        login();
        MainActivity main = open(MainActivity.class);
        ((BottomNavigationBar) main.findViewById(R.id.bnbMain)).selectTab(1);
        // One second of main-thread time lets the tab switch and the menu's loading finish before
        // rows are searched.
        wait(1000);
        return main;
    }

    /** Taps the "me" tab's menu row with this title (MenuItemHandler dispatches it). */
    private static void tapMenu(MainActivity main, String title) {
        RecyclerView menu = main.findViewById(R.id.rvMenu);
        // Starting from the top means rows above the current scroll position are not missed.
        menu.scrollToPosition(0);
        // Searches at most five pages of half the list's height each; idle lets the list lay out
        // new rows after each scroll.
        for (int page = 0; page < 5; page++) {
            idle();
            for (int i = 0; i < menu.getChildCount(); i++) {
                // A row matches when any of its visible texts equals the title exactly.
                if (texts(menu.getChildAt(i)).contains(title)) {
                    click(menu.getChildAt(i));
                    return;
                }
            }
            menu.scrollBy(0, menu.getHeight() / 2);
        }
        // Reached only when none of the five pages holds such a row.
        throw new AssertionError(title + " not in the menu");
    }

    @Test
    public void registeringFromAShareLinkCreditsTheInviterAndOpensMain() {
        // The login screen's register link must start RegisterActivity.
        click(loginScreen(), R.id.tvRegister);
        assertTrue(next() instanceof RegisterActivity);

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(REGISTER_LINK));
        // The manifest must route the share link to RegisterActivity.
        assertEquals(RegisterActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // The screen is opened with the link's data, from which it takes the inviter fields.
        RegisterActivity register = open(RegisterActivity.class, link.setClass(app, RegisterActivity.class));
        type(register, R.id.etPhone, "13900001111");
        click(register, R.id.btnVerify);
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        // After one second, the sixty-second countdown on the button shows 59.
        wait(1000);
        assertEquals("59秒后重试", text(register, R.id.btnVerify));
        // Uses the code the backend recorded for this phone.
        type(register, R.id.etVerify, backend.smsCode("13900001111"));
        type(register, R.id.etPassword, "secret1");
        click(register, R.id.btnConfirm);
        assertTrue(next() instanceof MainActivity);
        JsonArray users = backend.store().list("users");
        // The new user is the last entry in the users list.
        JsonObject user = users.get(users.size() - 1).getAsJsonObject();
        assertEquals("13900001111", user.get("mobile").getAsString());
        assertEquals("u1", user.get("upuserid").getAsString());
        assertEquals("qr", user.get("src").getAsString());
        assertEquals("9", user.get("srcid").getAsString());
        // The stored session belongs to the new user, so registering also logged it in.
        assertEquals(user.get("userid").getAsString(), new AuthStore(app).getUserId());

        // The privacy link starts WebActivity with its title passed in the extra.
        click(register, R.id.tvYinsi);
        Intent privacy = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("隐私政策", privacy.getStringExtra(WebActivity.EXTRA_TITLE));
    }

    @Test
    public void theCodeCanBeAskedOncePerMinuteAndAWrongCodeIsRefused() {
        RegisterActivity register = open(RegisterActivity.class);
        // With no phone typed, no code is requested and a toast asks for the number.
        click(register, R.id.btnVerify);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(register, R.id.etPhone, "13900001111");
        click(register, R.id.btnVerify);
        String code = backend.smsCode("13900001111");
        // A second request within the minute is refused, and the recorded code stays the same.
        click(register, R.id.btnVerify);
        assertEquals("请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(code, backend.smsCode("13900001111"));

        // Types a code that surely differs from the one sent: 111111 when the real code is 000000,
        // otherwise 000000.
        type(register, R.id.etVerify, code.equals("000000") ? "111111" : "000000");
        type(register, R.id.etPassword, "secret1");
        click(register, R.id.btnConfirm);
        assertEquals("1003--验证码错误", ShadowToast.getTextOfLatestToast());
        // A refused registration starts no screen.
        assertNull(shadowOf(app).peekNextStartedActivity());

        // Once the full minute has passed, the button resets and a new code can be requested.
        wait(60000);
        assertEquals("获取验证码", text(register, R.id.btnVerify));
        click(register, R.id.btnVerify);
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aForgottenPasswordIsResetByTheCodeSentToTheUsersPhone() {
        click(loginScreen(), R.id.tvForget);
        ResetPasswordActivity reset = next();
        // Only the account name is typed; the code goes to that account's phone number, which is
        // read below.
        type(reset, R.id.etName, "demo");
        click(reset, R.id.btnVerify);
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.etVerify, backend.smsCode("13800138000"));
        // Five characters are refused before anything is sent.
        type(reset, R.id.etPassword, "12345");
        click(reset, R.id.btnConfirm);
        assertEquals("密码长度应不小于6位", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.etPassword, "newpass1");
        click(reset, R.id.btnConfirm);
        assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        // Success closes the reset screen and opens login.
        assertTrue(reset.isFinishing());
        assertTrue(next() instanceof LoginActivity);
        // The backend stores the password exactly as typed.
        assertEquals("newpass1", demo().get("password").getAsString());
    }

    @Test
    public void changingThePasswordFromTheMenuNeedsSixCharacters() {
        tapMenu(meTab(), "修改密码");
        ModifyPasswordActivity modify = next();
        // A password of only spaces is refused with its own message.
        type(modify, R.id.etPassword, "   ");
        click(modify, R.id.btnConfirm);
        assertEquals("密码不能是空格", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.etPassword, "abc12");
        click(modify, R.id.btnConfirm);
        assertEquals("密码应不少于6个字符", ShadowToast.getTextOfLatestToast());
        // The refused attempts left the stored login password unchanged.
        assertEquals("demo123", demo().get("password").getAsString());
        type(modify, R.id.etPassword, "abc123");
        click(modify, R.id.btnConfirm);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(modify.isFinishing());
        assertEquals("abc123", demo().get("password").getAsString());
    }

    @Test
    public void theRealNameIsSubmittedWithTheVerifiedPhoneAndThenShownLocked() {
        MainActivity main = meTab();
        tapMenu(main, "实名认证");
        RealNameActivity realName = next();
        // The phone field is filled from the account and locked.
        assertFalse(realName.findViewById(R.id.etPhone).isEnabled());
        assertEquals("13800138000", text(realName, R.id.etPhone));
        assertEquals("已验证手机号码", text(realName, R.id.tvPhoneLabel));
        type(realName, R.id.etName, "张三");
        type(realName, R.id.etIdNumber, "130102199001011234");
        click(realName, R.id.btnConfirm);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(realName.isFinishing());
        assertEquals("张三", demo().get("realname").getAsString());
        assertEquals("130102199001011234", demo().get("idcardno").getAsString());

        // Opening the screen again after submitting shows the saved name, locks the id field and
        // hides the confirm button.
        tapMenu(main, "实名认证");
        RealNameActivity again = next();
        assertEquals("张三", text(again, R.id.etName));
        assertFalse(again.findViewById(R.id.etIdNumber).isEnabled());
        assertEquals("已验证身份信息", text(again, R.id.tvIdNumberLabel));
        assertEquals(View.INVISIBLE, again.findViewById(R.id.btnConfirm).getVisibility());
    }

    @Test
    public void theOrganisationIsRenamedAndItsLogoUploadedFromTheGallery() throws Exception {
        tapMenu(meTab(), "机构信息");
        ModifyDeptActivity dept = next();
        // The field starts out holding the stored organisation name.
        assertEquals("总部仓库", text(dept, R.id.etDeptname));
        type(dept, R.id.etDeptname, "总部一号仓库");

        // Tapping the logo frame shows the image chooser; picking its gallery row makes the screen
        // start a system chooser.
        click(dept, R.id.rlLogoFrame);
        pick(app.getString(R.string.chooser_pick_image));
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A file in the app cache serves as the picked image; its bytes are what the backend must
        // receive.
        File image = new File(app.getCacheDir(), "logo.png");
        Files.write(image.toPath(), "a logo".getBytes(StandardCharsets.UTF_8));
        // Delivers the file's uri as the chooser's result, as a gallery app would.
        shadowOf(dept).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));

        click(dept, R.id.btnConfirm);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(dept.isFinishing());
        JsonObject d1 = backend.store().list("depts").get(0).getAsJsonObject();
        assertEquals("总部一号仓库", d1.get("name").getAsString());
        String logo = d1.get("logo").getAsString();
        // The uploaded logo's stored path starts with dept/d1/.
        assertTrue(logo, logo.startsWith("dept/d1/"));
        // The stored upload holds exactly the file's bytes.
        assertArrayEquals(Files.readAllBytes(image.toPath()), backend.store().upload(logo));
    }

    @Test
    public void thePlacePickerReturnsProvinceCityDistrictAndAddressToTheSchedule() {
        login();
        // Opens the schedule editor for a new schedule, with no existing one passed in.
        RichengEditActivity edit = open(RichengEditActivity.class, RichengEditActivity.newIntent(app, "新建日程", null));
        // Tapping the address row opens the place picker.
        click(edit, R.id.tv_address_value);
        PositionSelectActivity picker = next();
        click(picker, R.id.etStatename);
        pick("北京市");
        // Picking 北京市 as the province also fills the city with 北京市, so the next pick is already a
        // district.
        assertEquals("北京市", text(picker, R.id.etCityname));
        pick("西城区");
        type(picker, R.id.etAddressname, "金融街1号");
        click(picker, R.id.btnConfirm);

        // The picker hands its choice back as a result whose extras are state, city, adrange and
        // address.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("北京市", result.getStringExtra("state"));
        assertEquals("北京市", result.getStringExtra("city"));
        assertEquals("西城区", result.getStringExtra("adrange"));
        assertEquals("金融街1号", result.getStringExtra("address"));
    }

    @Test
    public void thePickerAsksForAProvinceAndKeepsThePickThroughARecreation() {
        login();
        // Built through a controller so that the same activity can be recreated below.
        ActivityController<PositionSelectActivity> controller = Robolectric.buildActivity(PositionSelectActivity.class,
                PositionSelectActivity.newIntent(app, null, null, null, null)).setup();
        idle();
        click(controller.get(), R.id.btnConfirm);
        // Confirming before a province is chosen is refused with a toast.
        assertEquals("请选择省份", ShadowToast.getTextOfLatestToast());
        click(controller.get(), R.id.etStatename);
        pick("河北省");
        pick("保定市");
        pick("莲池区");

        // Recreating the activity, as on a rotation, must keep all three picks.
        controller.recreate();
        idle();
        PositionSelectActivity picker = controller.get();
        assertEquals("保定市", text(picker, R.id.etCityname));
        click(picker, R.id.btnConfirm);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("河北省", shadowOf(picker).getResultIntent().getStringExtra("state"));
        assertEquals("莲池区", shadowOf(picker).getResultIntent().getStringExtra("adrange"));
    }

    @Test
    public void logoutFromTheMenuAsksThenClosesEverythingAndOpensLogin() {
        MainActivity main = meTab();
        tapMenu(main, "退出登录");
        // Logout first asks for confirmation in an AlertDialog.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确定要退出登录吗？"));
        Button yes = ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE);
        // Confirming clears the session, finishes the main screen and opens login.
        click(yes);
        assertFalse(new AuthStore(app).hasLogin());
        assertTrue(main.isFinishing());
        assertTrue(next() instanceof LoginActivity);
    }

    @Test
    public void aLoginOnAnotherDeviceLogsOutAndOpensLoginAtTheNextRequest() {
        MainActivity main = meTab();
        AppComponent component = appComponent();
        // Logs the demo user in again with a fresh key, as another device would, without touching
        // the session the app has stored.
        LoginModelFactory.create(component::repositoryManager, component::gson, component::application)
                .get().loginByAccount("demo", "demo123", DataCipher.generateKey()).blockingFirst();
        // Opening the organisation screen makes a request, which the backend now refuses.
        tapMenu(main, "机构信息");
        ModifyDeptActivity dept = next();
        // The refusal shows a toast, clears the session and finishes both open screens before
        // login opens.
        assertEquals("已经在其他设备登录", ShadowToast.getTextOfLatestToast());
        assertFalse(new AuthStore(app).hasLogin());
        assertTrue(main.isFinishing());
        assertTrue(dept.isFinishing());
        assertTrue(next() instanceof LoginActivity);
    }
}
