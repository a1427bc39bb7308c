/*
 * Exercises the delivery, goods request and label printing screens against the test backend's JSON
 * store. Screens are reached by tapping a main-menu title after login, by opening them with their
 * createIntent factories, or by calling the web page's JavaScript interface as the page script
 * would. Outcomes are checked on screen through texts, toasts, finishing state and the WebView's
 * last loaded URL. They are also checked in backend records found by objid through record() and
 * lines(). Some tests first enlarge the fixture data with copied deliveries or goods to force
 * paging or row recycling, and returnResult carries a finished screen's result back to the screen
 * that started it.
 */
package com.selvavia.jxc.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selvavia.jxc.AppTestCase;
import com.selvavia.jxc.R;
import com.selvavia.jxc.app.utils.UrlUtils;
import com.selvavia.jxc.mvp.model.entity.jxc.DeptPersonOutputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.SectionDeptPerson;
import com.selvavia.jxc.mvp.model.js.JsCore;
import com.selvavia.jxc.mvp.ui.activity.DeliveryAddressActivity;
import com.selvavia.jxc.mvp.ui.activity.DeliveryAddressSortActivity;
import com.selvavia.jxc.mvp.ui.activity.DeliveryEditActivity;
import com.selvavia.jxc.mvp.ui.activity.DeliveryListActivity;
import com.selvavia.jxc.mvp.ui.activity.DeliveryReturnActivity;
import com.selvavia.jxc.mvp.ui.activity.GoodsRequestActivity;
import com.selvavia.jxc.mvp.ui.activity.MainActivity;
import com.selvavia.jxc.mvp.ui.activity.WebActivity;
import com.selvavia.jxc.printer.jiabo.BluetoothDeviceList;
import com.selvavia.jxc.printer.jiabo.PrinterMainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Deliveries (the list, and the edit and return screens that a delivery's web page opens), the
 * receiving dept and recipient of a goods request, and label printing.
 */
public class DeliveryTest extends AppTestCase {

    /** Logs in, opens the main screen and taps the menu item with this title; returns the screen it opens. */
    private <A extends Activity> A menu(String title) {
        login();
        tap(open(MainActivity.class), title);
        // The caller's variable type fixes A, so a screen of another type fails with a
        // ClassCastException at the assignment.
        return next();
    }

    /** Hands the result that a finished screen set to the screen that started it. */
    private static void returnResult(Activity from, Activity to) {
        // A result only counts once the screen has finished, so that is asserted first.
        // receiveResult then delivers the request intent, result code and data to the starter, and
        // idle runs whatever work this posts.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    private static View row(Activity activity, int list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
        // works only for rows currently on screen, and a NullPointerException here means the row
        // has scrolled away.
        return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** What the web page's script does: JsCore.runlocal with a menu item's JSON. */
    private <A extends Activity> A runlocal(WebActivity page, String json) {
        // The page script reaches the app through the object registered under the name "wbc", so
        // calling runlocal on that object has the same effect as the script's call.
        WebView webView = page.findViewById(R.id.webView);
        ((JsCore) shadowOf(webView).getJavascriptInterface("wbc")).runlocal(json);
        return next();
    }

    /** The record the backend holds under this objid. */
    private JsonObject record(String list, String objid) {
        for (JsonElement e : backend.store().list(list)) {
            // Records are scanned in order and the first matching objid wins. Every record in the
            // list needs an objid, because get gives null for a missing key and getAsString would
            // then throw.
            if (objid.equals(e.getAsJsonObject().get("objid").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no " + objid + " in " + list);
    }

    /** The lines of a delivery the backend holds, goods id to count. */
    private Map<String, Integer> lines(String delivery) {
        return lines(record("deliveries", delivery));
    }

    private static Map<String, Integer> lines(JsonObject record) {
        // Map equality ignores order, so the LinkedHashMap only keeps the delivery's line order
        // readable in failure messages. A goods id that appears twice keeps its last count, so
        // lines g1:2 then g1:3 give {g1=3}.
        Map<String, Integer> lines = new LinkedHashMap<>();
        for (JsonElement line : record.getAsJsonArray("lines")) {
            lines.put(line.getAsJsonObject().get("id").getAsString(), line.getAsJsonObject().get("ct").getAsInt());
        }
        return lines;
    }

    @Test
    public void deliveryListShowsTheDeliveriesSearchesOnSubmitAndOpensOne() {
        DeliveryListActivity list = menu("物流清单");
        assertEquals("物流清单", text(list, R.id.toolbar_title));
        assertTrue(texts(list).containsAll(Arrays.asList("总部仓库至一号门店", "8", "总部仓库至二号门店", "20")));

        SearchView search = list.findViewById(R.id.sv_toolbar_search);
        // A query typed without submitting leaves the list unfiltered. Only submitting it drops
        // the delivery that does not match.
        search.setQuery("圆通", false);
        idle();
        assertTrue(texts(list).contains("总部仓库至一号门店"));
        search.setQuery("圆通", true);
        idle();
        assertFalse(texts(list).contains("总部仓库至一号门店"));
        assertTrue(texts(list).contains("总部仓库至二号门店"));

        // After the filter, one delivery is left in row 0, and its page opens with the
        // delivery/dl2.html address.
        click(row(list, R.id.rvList, 0));
        WebActivity page = next();
        assertTrue(page.getIntent().getStringExtra(WebActivity.EXTRA_URL).startsWith(UrlUtils.getFullUrl("delivery/dl2.html")));
    }

    @Test
    public void pullingUpLoadsTheNextPageOfDeliveriesUntilTheLast() {
        login();
        JsonArray deliveries = backend.store().list("deliveries");
        // With two fixture deliveries in category 38 and 20 copies of dl1, the server holds 22.
        // The first page shows 20, and the pull-up adds the remaining 2.
        for (int i = 1; i <= 20; i++) {
            JsonObject copy = record("deliveries", "dl1").deepCopy();
            copy.addProperty("objid", "dlx" + i);
            deliveries.add(copy);
        }
        DeliveryListActivity screen = open(DeliveryListActivity.class, DeliveryListActivity.createIntent(app, "物流清单", "38"));
        RecyclerView list = screen.findViewById(R.id.rvList);
        assertEquals(20, list.getAdapter().getItemCount());
        View container = screen.findViewById(R.id.erlContainer);
        // The list is scrolled to its last row before the upward drag from 80% to 20% of the
        // container height, as a user reaching the end would do.
        list.scrollToPosition(19);
        idle();
        drag(container, container.getHeight() * 0.8f, container.getHeight() * 0.2f);
        assertEquals(22, list.getAdapter().getItemCount());

        list.scrollToPosition(21);
        idle();
        drag(container, container.getHeight() * 0.8f, container.getHeight() * 0.2f);
        // A third pull finds no further page: the toast appears and the count stays at 22.
        assertEquals("已经是最后一页", ShadowToast.getTextOfLatestToast());
        assertEquals(22, list.getAdapter().getItemCount());
    }

    @Test
    public void recreatedScreensKeepTheirDeliveryTypeAndPickerList() {
        login();
        ActivityController<DeliveryListActivity> list = Robolectric.buildActivity(DeliveryListActivity.class,
                DeliveryListActivity.createIntent(app, "物流清单", "38")).setup();
        // The first load completes before recreate, so the test checks what the recreated screen
        // restores and not a load still in flight.
        idle();
        list.recreate();
        idle();
        List<String> shown = texts(list.get());
        assertTrue(shown.containsAll(Arrays.asList("总部仓库至一号门店", "总部仓库至二号门店")));
        // After recreation the list still holds only category 38, so the delivery between the two
        // stores stays out.
        assertFalse(shown.contains("一号门店调拨至二号门店"));

        DeptPersonOutputBean dept = new DeptPersonOutputBean();
        dept.setObjid("d2");
        dept.setName("一号门店");
        ActivityController<DeliveryAddressSortActivity> picker = Robolectric.buildActivity(DeliveryAddressSortActivity.class,
                DeliveryAddressSortActivity.createIntent(app, "收货机构", new ArrayList<>(Arrays.asList(dept)))).setup();
        picker.recreate();
        idle();
        // The recreated picker still files its one dept under the letter of its pinyin.
        assertTrue(texts(picker.get()).containsAll(Arrays.asList("Y", "一号门店")));

        ActivityController<DeliveryAddressSortActivity> empty = Robolectric.buildActivity(DeliveryAddressSortActivity.class,
                DeliveryAddressSortActivity.createIntent(app, "收货机构", new ArrayList<>())).setup();
        // Recreating with an empty list must still bring the screen up with its title.
        empty.recreate();
        assertEquals("收货机构", text(empty.get(), R.id.toolbar_title));
    }

    @Test
    public void deliveryEditFromTheDeliveryPageSetsTheDeliverysGoodsAndReloadsThePage() {
        login();
        WebActivity page = open(WebActivity.class,
                WebActivity.newIntent(app, UrlUtils.getFullUrl("delivery/dl3.html"), "调拨单", "", true, false, false));
        // The JSON's linkid names the delivery whose lines are loaded, dl3 here, holding goods g4
        // with count 4.
        DeliveryEditActivity edit = runlocal(page, "{\"code\":\"deliveryedit\",\"category\":\"40\",\"title\":\"编辑\",\"linkid\":\"dl3\"}");
        assertTrue(texts(edit).containsAll(Arrays.asList("全麦面包", "4")));

        ((SearchView) edit.findViewById(R.id.sv_toolbar_search)).setQuery("牛奶", true);
        idle();
        // Tapping the first search result adds that goods with count 1 beside the lines already
        // loaded.
        click(row(edit, R.id.rvListSearch, 0));
        List<String> shown = texts(edit);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("全麦面包", "4", "纯牛奶250ml", "1")));

        click(edit, R.id.btnConfirm);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        // After submitting, the page is told to reload through a javascript: URL that calls
        // onAppReloadPage only if the page defines it.
        assertEquals("javascript:if(window.onAppReloadPage){window.onAppReloadPage();}",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        Map<String, Integer> expected = new LinkedHashMap<>();
        expected.put("g4", 4);
        expected.put("g1", 1);
        // The backend now holds both lines, {g4=4, g1=1}.
        assertEquals(expected, lines("dl3"));
    }

    @Test
    public void deliveryEditFromTheMenuStartsEmptyAndSubmitsNothingUnchosen() {
        DeliveryEditActivity edit = menu("调拨发货");
        assertEquals("调拨发货", text(edit, R.id.toolbar_title));
        assertTrue(texts(edit).contains(edit.getString(R.string.goods_request_empty)));
        ((SearchView) edit.findViewById(R.id.sv_toolbar_search)).setQuery("牛奶", true);
        idle();
        ((SearchView) edit.findViewById(R.id.sv_toolbar_search)).setQuery("", false);
        // Clearing the query without submitting already switches back from the search results to
        // the chosen list.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.rvList).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.rvListSearch).getVisibility());
        click(edit, R.id.btnConfirm);
        assertEquals("未选择", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void deliveryReturnFromTheDeliveryPageKeepsTheCountsLeft() {
        DeliveryListActivity list = menu("物流清单");
        click(row(list, R.id.rvList, 0));
        // dl1 is loaded with its delivered counts shown as 5 for the milk and 3 for the yogurt.
        DeliveryReturnActivity screen = runlocal(next(), "{\"code\":\"deliveryreturn\",\"category\":\"38\",\"title\":\"退货\",\"linkid\":\"dl1\"}");
        assertTrue(texts(screen).containsAll(Arrays.asList("纯牛奶250ml", "原：5", "酸奶200g", "原：3")));
        assertEquals("退货", text(screen, R.id.toolbar_title));

        View milk = row(screen, R.id.rvList, 0);
        View yogurt = row(screen, R.id.rvList, 1);
        // a long count is cut at six digits, then capped at the count delivered
        ((TextView) milk.findViewById(R.id.etCount)).setText("99999999999");
        assertEquals("999999", ((TextView) milk.findViewById(R.id.etCount)).getText().toString());
        // One step up from 999999 lands on the delivered 5, not on 1000000, and one step down then
        // leaves 4.
        click(milk.findViewById(R.id.ivUp));
        assertEquals("5", ((TextView) milk.findViewById(R.id.etCount)).getText().toString());
        click(milk.findViewById(R.id.ivDown));
        for (int i = 0; i < 4; i++) {
            click(yogurt.findViewById(R.id.ivDown));
        }
        // Four steps down from 3 stop at 0 instead of going below zero.
        assertEquals("0", ((TextView) yogurt.findViewById(R.id.etCount)).getText().toString());

        click(screen, R.id.btnConfirm);
        assertEquals("退货成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        Map<String, Integer> expected = new LinkedHashMap<>();
        expected.put("g1", 4);
        // The submitted return leaves g1 at 4, and the yogurt line at 0 is no longer part of the
        // delivery.
        assertEquals(expected, lines("dl1"));
    }

    @Test
    public void returnCountsSurviveScrollingThroughALongDelivery() {
        login();
        JsonArray goods = backend.store().list("goods");
        JsonArray lines = new JsonArray();
        // dl1's lines are replaced by 20 copied goods, x1 to x20, with counts 1 to 20, giving far
        // more rows than fit on screen.
        for (int i = 1; i <= 20; i++) {
            JsonObject copy = goods.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("objid", "x" + i);
            copy.addProperty("title", "货品" + i);
            goods.add(copy);
            JsonObject line = new JsonObject();
            line.addProperty("id", "x" + i);
            line.addProperty("ct", i);
            lines.add(line);
        }
        record("deliveries", "dl1").add("lines", lines);
        // The lines are read before the screen opens, so the later comparison is against the
        // untouched setup.
        Map<String, Integer> before = lines("dl1");

        DeliveryReturnActivity screen = open(DeliveryReturnActivity.class,
                DeliveryReturnActivity.createIntent(app, "38", "退货", "dl1"));
        RecyclerView list = screen.findViewById(R.id.rvList);
        // a row that scrolls out is bound again to another goods: each keeps its own count
        for (int i = 0; i < 40; i++) {
            // Twenty steps of 100 px down and twenty back up rebind rows to other goods. An
            // unchanged submit must then write back the same 20 counts.
            list.scrollBy(0, i < 20 ? 100 : -100);
        }
        click(screen, R.id.btnConfirm);
        assertEquals(before, lines("dl1"));
    }

    @Test
    public void goodsRequestAsksTheReceivingDeptAndRecipientAndSubmitsThem() {
        GoodsRequestActivity request = menu("门店要货");
        ((SearchView) request.findViewById(R.id.sv_toolbar_search)).setQuery("牛奶", true);
        idle();
        click(row(request, R.id.rvListSearch, 0));
        click(request, R.id.btnConfirm);
        DeliveryAddressActivity address = next();
        assertEquals("效期助手", text(address, R.id.toolbar_title));

        click(address, R.id.etPersonname);
        // Picking a recipient before a receiving dept only gives a toast, because the recipients
        // depend on the dept.
        assertEquals("请先选择收货机构", ShadowToast.getTextOfLatestToast());
        click(address, R.id.etDeptname);
        DeliveryAddressSortActivity picker = next();
        assertEquals("收货机构", text(picker, R.id.toolbar_title));
        assertTrue(texts(picker).containsAll(Arrays.asList("总部仓库", "一号门店", "二号门店")));
        tap(picker, "一号门店");
        // The picker has finished after the tap, and its id and name reach the address screen,
        // which fills the dept field.
        returnResult(picker, address);
        assertEquals("一号门店", ((TextView) address.findViewById(R.id.etDeptname)).getText().toString());

        click(address, R.id.etPersonname);
        // The recipients appear in a dialog, so their texts are read from the dialog window's
        // decor view.
        View persons = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(persons).containsAll(Arrays.asList("李店长", "赵店员")));
        tap(persons, "李店长");
        assertEquals("李店长", ((TextView) address.findViewById(R.id.etPersonname)).getText().toString());
        click(address, R.id.btnConfirm);
        // Confirming the address hands the choice back to the request screen, which then submits
        // the request.
        returnResult(address, request);

        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        JsonObject saved = record("requests", "r1");
        assertEquals("p2", saved.get("recpersonid").getAsString());
        // The saved request holds the chosen recipient p2 and the one searched goods at count 1.
        assertEquals(Collections.singletonMap("g1", 1), lines(saved));
    }

    /** The rows of the letter-sorted picker: a letter header, or an entry's name. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            SectionDeptPerson row = (SectionDeptPerson) item;
            // A header item contributes its letter, and any other item contributes the name of the
            // entity it holds.
            rows.add(row.isHeader ? row.header : row.t.getName());
        }
        return rows;
    }

    @Test
    public void sortedPickerGroupsByLetterFiltersJumpsToALetterAndReturnsTheChoice() {
        ArrayList<DeptPersonOutputBean> depts = new ArrayList<>();
        for (String name : new String[]{"西城门店1", "北京分店1", "东城门店1", "南区门店1", "1号仓库",
                "西城门店2", "北京分店2", "东城门店2", "南区门店2"}) {
            DeptPersonOutputBean dept = new DeptPersonOutputBean();
            dept.setObjid("id-" + name);
            dept.setName(name);
            depts.add(dept);
        }
        DeliveryAddressSortActivity picker = open(DeliveryAddressSortActivity.class,
                DeliveryAddressSortActivity.createIntent(app, "收货机构", depts));
        RecyclerView list = picker.findViewById(R.id.rvList);
        // Names are grouped under the first letter of their pinyin. 1号仓库 starts with a digit, so
        // it falls under "#", which comes before the letters, and within each letter the names are
        // in order.
        assertEquals(Arrays.asList("#", "1号仓库", "B", "北京分店1", "北京分店2", "D", "东城门店1", "东城门店2",
                "N", "南区门店1", "南区门店2", "X", "西城门店1", "西城门店2"), rows(list));

        SearchView search = picker.findViewById(R.id.sv_toolbar_search);
        // "xc" matches the initials of 西城, so only the X group remains, still with its header.
        search.setQuery("xc", false);
        assertEquals(Arrays.asList("X", "西城门店1", "西城门店2"), rows(list));
        // A single character matches inside the name, so both groups containing 城 remain, each
        // with its own header.
        search.setQuery("城", false);
        assertEquals(Arrays.asList("D", "东城门店1", "东城门店2", "X", "西城门店1", "西城门店2"), rows(list));
        search.setQuery("", false);
        idle();

        // from the bottom of the list, the side bar's second letter brings its header to the top
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        View sideBar = picker.findViewById(R.id.sideBar);
        // The side bar is taken as five equal slots, one per header here. At 1.5 slot heights the
        // touch lies in the middle of the second slot, "B".
        float letterHeight = sideBar.getHeight() / 5f;
        drag(sideBar, letterHeight * 1.5f, letterHeight * 1.5f);
        int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        assertEquals(Arrays.asList("B"), texts(list.findViewHolderForAdapterPosition(first).itemView));

        tap(picker, "北京分店2");
        assertTrue(picker.isFinishing());
        // Tapping an entry finishes the picker with its objid and name as the "id" and "name"
        // extras.
        assertEquals("id-北京分店2", shadowOf(picker).getResultIntent().getStringExtra("id"));
        assertEquals("北京分店2", shadowOf(picker).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void labelPrintingShowsTheLabelsAndTakesThePickedPrinter() {
        // The shadow adapter is switched on and given one bonded device with a name, so the device
        // list has a paired entry to show.
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bluetooth).setEnabled(true);
        BluetoothDevice device = bluetooth.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName("GP-3120TU");
        shadowOf(bluetooth).setBondedDevices(new HashSet<>(Arrays.asList(device)));

        PrinterMainActivity printer = menu("标签打印");
        assertTrue(texts(printer).containsAll(Arrays.asList("共2个标签，60×40mm", "未选择打印机")));
        tap(printer, "选择蓝牙打印机");
        BluetoothDeviceList devices = next();
        // A paired device is listed as its name and address on two lines.
        assertTrue(texts(devices).containsAll(Arrays.asList("已配对的设备", "GP-3120TU\n00:11:22:33:44:55")));
        tap(devices, "GP-3120TU\n00:11:22:33:44:55");
        returnResult(devices, printer);
        // The printer screen shows the address of the device that the list returned.
        assertTrue(texts(printer).contains("00:11:22:33:44:55"));
    }

    @Test
    public void bluetoothListAsksToTurnBluetoothOnAndSaysWhenAScanFindsNothing() {
        BluetoothDeviceList devices = open(BluetoothDeviceList.class);
        // Opening the list with Bluetooth off first asks to enable it through
        // startActivityForResult.
        Intent ask = shadowOf(devices).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.getAction());
        shadowOf(devices).receiveResult(ask, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("蓝牙未打开", ShadowToast.getTextOfLatestToast());
        // A refusal gives the toast and hides the scan button.
        assertEquals(View.GONE, devices.findViewById(R.id.btBluetoothScan).getVisibility());

        // The adapter is switched on before RESULT_OK is sent, so the state the screen reads
        // agrees with the answer.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(devices).receiveResult(ask, Activity.RESULT_OK, null);
        idle();
        assertTrue(texts(devices).containsAll(Arrays.asList("已配对的设备", "没有已配对的设备")));
        assertEquals(View.VISIBLE, devices.findViewById(R.id.btBluetoothScan).getVisibility());
        click(devices, R.id.btBluetoothScan);
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        // Discovery ends with nothing found, so the list's last two texts are the new-devices
        // header and the none-found message.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        idle();
        List<String> shown = texts(devices);
        assertEquals(Arrays.asList("新设备", "没有找到蓝牙设备"), shown.subList(shown.size() - 2, shown.size()));
    }
}
