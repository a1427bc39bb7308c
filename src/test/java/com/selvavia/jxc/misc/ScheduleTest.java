/*
 * Drives the schedule screens against the backend store: the list, a new entry and its checks, an
 * edited entry with a signature, the signature viewer, screen recreation, the date wheels, the
 * storage permission and the weather for a picked address. openList goes through the main screen's
 * menu, and openEntry clicks a shown row of that list. drawSignature works the paint screen and
 * passes its result to the edit screen by hand with receiveResult. entry looks up a stored record
 * by objid, so assertions read what the app saved.
 */
package com.selvavia.jxc.misc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.king.signature.PaintActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.selvavia.jxc.R;
import com.selvavia.jxc.app.ui.datepicker.DatePickerView;
import com.selvavia.jxc.mvp.ui.activity.MainActivity;
import com.selvavia.jxc.mvp.ui.activity.RichengEditActivity;
import com.selvavia.jxc.mvp.ui.activity.RichengImageActivity;
import com.selvavia.jxc.mvp.ui.activity.RichengListActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The schedule: its list, a new or edited entry with its date wheels and signature, and the signature's viewer. */
public class ScheduleTest extends MiscTestCase {

    /** Logs in and opens "我的日程" from the "me" tab's menu, as a user does. */
    private RichengListActivity openList() {
        login();
        MainActivity main = open(MainActivity.class);
        tap(main, "我的");
        tap(main, "我的日程");
        return next();
    }

    private RichengEditActivity openEntry(RichengListActivity list, int row) {
        // getChildAt counts only the rows laid out on screen, so row must be a visible row.
        click(((RecyclerView) list.findViewById(R.id.rvList)).getChildAt(row));
        return next();
    }

    private JsonObject entry(String id) {
        // The loop reads the store on each pass and compares objid, so it sees records the app has
        // added or changed.
        for (int i = 0; i < backend.store().list("richeng").size(); i++) {
            JsonObject entry = backend.store().list("richeng").get(i).getAsJsonObject();
            if (id.equals(entry.get("objid").getAsString())) {
                return entry;
            }
        }
        // An AssertionError makes a missing record fail the test the same way a failed assertion
        // does.
        throw new AssertionError("no entry " + id);
    }

    /** Draws a stroke on the signature screen, saves it and hands its result back; returns the file. */
    private File drawSignature(RichengEditActivity edit) {
        click(edit, R.id.btnDrawImage);
        Activity paint = next();
        // The drag goes to the second child of the paint screen's root layout.
        ViewGroup root = (ViewGroup) ((ViewGroup) paint.findViewById(android.R.id.content)).getChildAt(0);
        drag(root.getChildAt(1), 40, 120);
        tap(paint, "保存");
        Intent result = shadowOf(paint).getResultIntent();
        // The paint screen's own intent is used as the request, together with its result code and
        // data, as if the edit screen had got the result back.
        shadowOf(edit).receiveResult(paint.getIntent(), shadowOf(paint).getResultCode(), result);
        idle();
        // The result's path extra names the file that was saved, which later tests compare against
        // the upload and the viewer.
        return new File(result.getStringExtra("path"));
    }

    @Test
    public void listShowsTheEntriesAndEndsAtTheLastPage() {
        RichengListActivity list = openList();

        assertEquals("我的日程", list.getTitle().toString());
        assertTrue(texts(list).containsAll(Arrays.asList("2024-05-20 09:30", "拜访一号门店", "河北省石家庄市长安区中山东路8号")));
        View refresh = list.findViewById(R.id.erlContainer);
        // The finger moves from near the bottom up to near the top, which pulls for more rows; the
        // toast shows that the list has only one page.
        drag(refresh, refresh.getHeight() - 20, 20);
        assertEquals("已经是最后一页", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newEntryIsSavedAndTheListReloads() {
        RichengListActivity list = openList();
        click(list, R.id.iv_toobar_add);
        RichengEditActivity edit = next();
        assertEquals("新建日程", edit.getTitle().toString());
        // A new entry already shows the weather, the air quality and the default reminder before
        // anything is typed.
        assertTrue(texts(edit).containsAll(Arrays.asList("晴 18~29℃", "(良)", "提前5分钟")));

        type(edit, R.id.edt_richeng_content, "回访二号门店，检查冷柜温度并记录临期商品数量");
        click(edit, R.id.tv_starttime_value);
        // tv_select confirms the picker with the value it shows, so start holds whatever time it
        // offered.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select));
        String start = text(edit, R.id.tv_starttime_value);
        click(edit, R.id.btnConfirm);

        JsonObject saved = entry("sn1");
        // The typed content has 22 characters, but the stored title keeps only its first 20,
        // leaving off 数量.
        assertEquals("回访二号门店，检查冷柜温度并记录临期商品", saved.get("title").getAsString());
        assertEquals(start, saved.get("recordtime").getAsString());
        assertTrue(start.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertTrue(edit.isFinishing());
        // The list shows the new title without being reopened, so it reloaded when the edit screen
        // closed.
        assertTrue(texts(list).contains("回访二号门店，检查冷柜温度并记录临期商品"));
    }

    @Test
    public void saveAsksForContentThenStartTime() {
        click(openList(), R.id.iv_toobar_add);
        RichengEditActivity edit = next();

        click(edit, R.id.btnConfirm);
        assertEquals("请输入日程内容", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.edt_richeng_content, "盘点");
        click(edit, R.id.btnConfirm);
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        // Neither failed save adds a record; the store still holds only the entry it started with.
        assertEquals(1, backend.store().list("richeng").size());
    }

    @Test
    public void editedEntryIsUpdatedWithItsSignature() throws Exception {
        RichengListActivity list = openList();
        RichengEditActivity edit = openEntry(list, 0);
        assertEquals("编辑日程", edit.getTitle().toString());
        assertEquals("拜访一号门店，核对临期商品", text(edit, R.id.edt_richeng_content));
        assertEquals("李店长", text(edit, R.id.edt_customer_value));

        type(edit, R.id.edt_richeng_content, "拜访一号门店，核对临期商品并签字");
        File signature = drawSignature(edit);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.btnViewImage).getVisibility());
        click(edit, R.id.btnConfirm);

        // Saving an opened entry updates it in place instead of adding a second record.
        assertEquals(1, backend.store().list("richeng").size());
        JsonObject saved = entry("s1");
        assertEquals("拜访一号门店，核对临期商品并签字", saved.get("content").getAsString());
        // The upload key is richeng/, then the entry's objid, then the name of the signature file;
        // the next line checks that the bytes match.
        String image = "richeng/s1/" + signature.getName();
        assertEquals(image, saved.get("images").getAsString());
        assertArrayEquals(Files.readAllBytes(signature.toPath()), backend.store().upload(image));
    }

    @Test
    public void viewImageShowsTheDrawing() {
        RichengEditActivity edit = openEntry(openList(), 0);
        File signature = drawSignature(edit);
        click(edit, R.id.btnViewImage);
        Activity viewer = next();

        assertEquals("查看", viewer.getTitle().toString());
        Drawable shown = ((ImageView) viewer.findViewById(R.id.iv_showimg)).getDrawable();
        // getCreatedFromPath shows that the viewer decoded its bitmap from the signature file's
        // path.
        assertEquals(signature.getPath(), shadowOf(((BitmapDrawable) shown).getBitmap()).getCreatedFromPath());
    }

    /** Starts the screen the app started last, recreated as on a rotation. */
    private <A extends Activity> A recreated(Class<A> screen) {
        // The screen is built from the last started intent, and setup runs it up to resumed;
        // recreate then destroys it and builds it again from its saved state.
        ActivityController<A> controller = Robolectric.buildActivity(screen, shadowOf(app).getNextStartedActivity()).setup();
        idle();
        controller.recreate();
        idle();
        return controller.get();
    }

    @Test
    public void recreatedScreensKeepTheirEntryAndImage() {
        RichengListActivity list = openList();
        RichengEditActivity edit = openEntry(list, 0);
        File signature = drawSignature(edit);
        click(edit, R.id.btnViewImage);
        // The viewer still shows the same file after it has been recreated.
        Drawable shown = ((ImageView) recreated(RichengImageActivity.class).findViewById(R.id.iv_showimg)).getDrawable();
        assertEquals(signature.getPath(), shadowOf(((BitmapDrawable) shown).getBitmap()).getCreatedFromPath());

        // Clicking the row again queues a new edit screen intent, which recreated builds and then
        // recreates.
        click(((RecyclerView) list.findViewById(R.id.rvList)).getChildAt(0));
        edit = recreated(RichengEditActivity.class);
        type(edit, R.id.edt_richeng_content, "拜访一号门店（改）");
        click(edit, R.id.btnConfirm);

        assertEquals(1, backend.store().list("richeng").size());
        // The recreated edit screen still knows it is editing s1, because the store still holds
        // one record and that record changed.
        assertEquals("拜访一号门店（改）", entry("s1").get("content").getAsString());
    }

    @Test
    public void recreatedScreensKeepTheirTitlesAndANewEntrysChoices() {
        login();
        MainActivity main = open(MainActivity.class);
        tap(main, "我的");
        tap(main, "我的日程");
        RichengListActivity list = recreated(RichengListActivity.class);
        assertEquals("我的日程", list.getTitle().toString());

        click(list, R.id.iv_toobar_add);
        // The controller is kept so that the screen can be recreated after a start time is picked
        // and a signature is drawn.
        ActivityController<RichengEditActivity> controller =
                Robolectric.buildActivity(RichengEditActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        idle();
        click(controller.get(), R.id.tv_starttime_value);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select));
        String start = text(controller.get(), R.id.tv_starttime_value);
        drawSignature(controller.get());
        controller.recreate();
        idle();
        RichengEditActivity edit = controller.get();
        assertEquals("新建日程", edit.getTitle().toString());
        // The chosen start time and the shown view button both come back after the screen is
        // rebuilt.
        assertEquals(start, text(edit, R.id.tv_starttime_value));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.btnViewImage).getVisibility());
    }

    /** Turns a wheel of the open date picker by whole rows: a finger moving up shows the next values. */
    private static void turn(Dialog picker, int wheelId, int rows) throws InterruptedException {
        View wheel = picker.findViewById(wheelId);
        // The row height is SPACING_FACTOR times the wheel's height, divided by 7 and by 2.2.
        float row = DatePickerView.SPACING_FACTOR * wheel.getHeight() / 7f / 2.2f;
        float middle = wheel.getHeight() / 2f;
        // Positive rows move the finger up and negative rows move it down, always by the whole
        // rows plus 0.2 of a row: 2 ends 2.2 rows above the middle, and -1 ends 1.2 rows below it.
        drag(wheel, middle, middle - (Math.abs(rows) + 0.2f) * row * Math.signum(rows));
        // settle lets the wheel's snap timer finish before the next turn or the confirm.
        settle();
    }

    @Test
    public void dateWheelsPickWithinTheirRange() throws Exception {
        RichengListActivity list = openList();
        RichengEditActivity edit = openEntry(list, 0);
        click(edit, R.id.tv_starttime_value);
        Dialog picker = ShadowDialog.getLatestDialog();
        turn(picker, R.id.day_pv, 2);
        turn(picker, R.id.minute_pv, -1);
        click(picker.findViewById(R.id.tv_select));
        // Starting from 2024-05-20 09:30, the day goes up two to 22 and the minute goes down one
        // to 29.
        assertEquals("2024-05-22 09:29", text(edit, R.id.tv_starttime_value));

        // The stored record is changed directly, and the next edit screen loads this start time.
        entry("s1").addProperty("recordtimevalue", "2027-03-01 10:00");
        edit = openEntry(list, 0);
        click(edit, R.id.tv_starttime_value);
        picker = ShadowDialog.getLatestDialog();
        turn(picker, R.id.day_pv, 1);
        click(picker.findViewById(R.id.tv_select));
        // The expected value is not one day after the stored 2027-03-01 10:00, so the picker does
        // not keep a stored time that lies outside its range as it is.
        assertEquals("2027-01-01 00:00", text(edit, R.id.tv_starttime_value));
    }

    @Test
    public void signatureWaitsForTheStoragePermission() {
        RichengEditActivity edit = openEntry(openList(), 0);
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(edit, R.id.btnDrawImage);
        // While the storage permission is denied, the button asks for it with request code 200.
        assertEquals(200, shadowOf(edit).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        // The system's permission request is the only screen started; the paint screen is not
        // started.
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(edit, R.id.btnDrawImage);
        // Once the permission is granted, the same button starts the paint screen.
        assertEquals(PaintActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anotherCityGetsItsWeather() {
        RichengEditActivity edit = openEntry(openList(), 0);
        click(edit, R.id.tv_address_value);
        // The address picker's intent is used as the request for both results below.
        Intent picker = shadowOf(app).getNextStartedActivity();
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("state", "北京市")
                .putExtra("city", "北京市").putExtra("adrange", "东城区").putExtra("address", "东直门"));
        idle();
        // The address is shown as state, city, district and street joined together, and the
        // weather and air quality change to those for 北京市.
        assertTrue(texts(edit).containsAll(Arrays.asList("北京市北京市东城区东直门", "晴 16~27℃", "(优)")));

        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("state", "河北省")
                .putExtra("city", "唐山市").putExtra("adrange", "路南区").putExtra("address", "新华道"));
        idle();
        // For an address with no weather data the weather reads 暂无数据, and tv_weather_anquan is
        // hidden.
        assertEquals("暂无数据", text(edit, R.id.tv_weather_value));
        assertEquals(View.GONE, edit.findViewById(R.id.tv_weather_anquan).getVisibility());
    }
}
