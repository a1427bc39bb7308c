/*
 * Exercises the goods request screen and the request history against the backend's stored requests
 * and goods. Helpers search by keyword, add the first search hit, press confirm and answer the
 * delivery address picker, and look up a store's open request in the store, so each test can check
 * what the submit wrote. Tests cover a new request, editing an existing open one, counts that
 * survive a deleted row, refusals, survival across recreation, and the history's grouping, totals,
 * search and paging by request.
 */
package com.selvavia.jxc.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvavia.jxc.R;
import com.selvavia.jxc.app.event.DataResultEvent;
import com.selvavia.jxc.mvp.ui.activity.DeliveryAddressActivity;
import com.selvavia.jxc.mvp.ui.activity.GoodsRequestActivity;
import com.selvavia.jxc.mvp.ui.activity.RequestHistoryActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Goods request (门店要货) and request history (要货记录). */
@Config(qualifiers = "w480dp-h2400dp")
public class GoodsRequestTest extends GoodsTestCase {

    /**
     * Records the key of each DataResultEvent delivered while it is registered on the default
     * EventBus, in arrival order.
     */
    public static class Events {
        final List<String> keys = new ArrayList<>();

        @Subscribe
        public void on(DataResultEvent event) {
            keys.add(event.getKey());
        }
    }

    /**
     * Submits the query, then idles so the results are laid out before the caller reads them.
     */
    private static void search(Activity screen, String keyword) {
        ((SearchView) screen.findViewById(R.id.sv_toolbar_search)).setQuery(keyword, true);
        idle();
    }

    /** Searches for a goods and taps the first hit, which adds it to the request. */
    private static void add(Activity screen, String keyword) {
        search(screen, keyword);
        // Search hits live in their own list, rvListSearch, separate from the request's rows in
        // rvList.
        click(((RecyclerView) screen.findViewById(R.id.rvListSearch)).getChildAt(0));
    }

    private static View row(Activity screen, int index) {
        return ((RecyclerView) screen.findViewById(R.id.rvList)).getChildAt(index);
    }

    /** Confirms, and answers the address picker with this dept and recipient. */
    private static void confirm(Activity screen, String deptid, String deptname, String personid, String personname) {
        click(screen, R.id.btnConfirm);
        // Confirm must start the address picker for a result. The picked dept and recipient are
        // handed back as a RESULT_OK intent with the four extras, and idle lets the submit run.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(DeliveryAddressActivity.class.getName(), picker.intent.getComponent().getClassName());
        Intent result = new Intent().putExtra("deptid", deptid).putExtra("deptname", deptname)
                .putExtra("personid", personid).putExtra("personname", personname);
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, result);
        idle();
    }

    /**
     * Scans the stored requests in order and returns the first one whose status is "0" and whose
     * deptid matches, or null if there is none.
     */
    private JsonObject openRequest(String deptid) {
        for (JsonElement e : backend.store().list("requests")) {
            JsonObject r = e.getAsJsonObject();
            if ("0".equals(r.get("status").getAsString()) && deptid.equals(r.get("deptid").getAsString())) {
                return r;
            }
        }
        return null;
    }

    @Test
    public void aStoreRequestsGoodsFoundBySearchAndSendsThemToTheChosenStore() {
        GoodsRequestActivity screen = openFromMenu("门店要货");
        // Opened from the menu, the search view starts expanded; opened for an existing store
        // request, it starts iconified, as the next test checks.
        assertFalse(((SearchView) screen.findViewById(R.id.sv_toolbar_search)).isIconified());

        // A pinyin keyword finds the milk by its Chinese title; the hit shows title, spec and
        // maker.
        search(screen, "niunai");
        assertEquals(Arrays.asList("纯牛奶250ml", "24盒/箱", "北方乳业"), texts(screen.findViewById(R.id.rvListSearch)));
        click(((RecyclerView) screen.findViewById(R.id.rvListSearch)).getChildAt(0));
        // A tapped hit joins the request with a count of 1.
        assertEquals(Arrays.asList("删除", "纯牛奶250ml", "24盒/箱", "北方乳业", "+", "1", "−"), rows(screen));
        // ivUp raises the count from 1 to 2, which the submitted lines later carry as ct 2.
        click(row(screen, 0).findViewById(R.id.ivUp));
        assertTrue(rows(screen).contains("2"));

        Events events = new Events();
        // The subscriber is registered only around the submit and unregistered in finally, so a
        // failing confirm does not leave it on the shared default bus.
        EventBus.getDefault().register(events);
        try {
            confirm(screen, "d3", "二号门店", "p4", "孙店长");
        } finally {
            EventBus.getDefault().unregister(events);
        }
        // The submit creates a new open request for the picked dept d3; its type carries the "36"
        // category passed to the screen.
        JsonObject request = openRequest("d3");
        assertNotNull(request);
        assertEquals("36", request.get("type").getAsString());
        assertEquals("p4", request.get("recpersonid").getAsString());
        assertEquals("u1", request.get("userid").getAsString());
        assertEquals(JsonParser.parseString("[{\"id\":\"g1\",\"ct\":2}]"), request.get("lines"));
        // (main screens left by earlier tests stay subscribed to the event and may toast after it)
        assertTrue(ShadowToast.showedToast("提交成功！"));
        assertTrue(screen.isFinishing());
        // Exactly one DataResultEvent is posted for the submit, with a key ending in the category.
        assertEquals(Arrays.asList("DataResultEvent36"), events.keys);
    }

    @Test
    public void aStoresOpenRequestOpensWithItsGoodsAndCounts() {
        login();
        // Opening with dept d2 loads that store's open request, r1, so its goods appear with their
        // stored counts without any search.
        GoodsRequestActivity screen = open(GoodsRequestActivity.class,
                GoodsRequestActivity.newIntent(app, "36", "门店要货", "d2", "一号门店"));
        assertTrue(((SearchView) screen.findViewById(R.id.sv_toolbar_search)).isIconified());
        assertEquals(Arrays.asList("删除", "纯牛奶250ml", "24盒/箱", "北方乳业", "+", "5", "−",
                "删除", "全麦面包", "400g/袋", "麦香坊", "+", "10", "−"), rows(screen));

        // ivDown on the bread row lowers its count from 10 to 9.
        click(row(screen, 1).findViewById(R.id.ivDown));
        confirm(screen, "d2", "一号门店", "p3", "赵店员");

        // The submit updates r1 in place rather than adding a new request: same objid, a new
        // recipient, and lines g1 5 and g4 9.
        JsonObject request = openRequest("d2");
        assertEquals("r1", request.get("objid").getAsString());
        assertEquals("p3", request.get("recpersonid").getAsString());
        assertEquals(JsonParser.parseString("[{\"id\":\"g1\",\"ct\":5},{\"id\":\"g4\",\"ct\":9}]"), request.get("lines"));
    }

    @Test
    public void countsStayWithTheirGoodsWhenARowIsDeleted() {
        login();
        // An empty dept id and name open a blank request.
        GoodsRequestActivity screen = open(GoodsRequestActivity.class,
                GoodsRequestActivity.newIntent(app, "36", "门店要货", "", ""));
        add(screen, "niunai");
        add(screen, "suannai");
        add(screen, "kuangquanshui");
        idle();
        // Rows keep the order in which goods were added, so row 2 is the water (g3); two taps take
        // it from 1 to 3.
        click(row(screen, 2).findViewById(R.id.ivUp));
        click(row(screen, 2).findViewById(R.id.ivUp));
        // Deleting row 0 (milk, g1) shifts the others up. The submitted lines must still pair g2
        // with 1 and g3 with 3, rather than leaving the counts at their old positions.
        click(row(screen, 0).findViewById(R.id.ivdel));
        idle();

        confirm(screen, "d3", "二号门店", "p4", "孙店长");
        assertEquals(JsonParser.parseString("[{\"id\":\"g2\",\"ct\":1},{\"id\":\"g3\",\"ct\":3}]"),
                openRequest("d3").get("lines"));
    }

    @Test
    public void aRequestIsRefusedWithoutGoodsOrWithAGoneGoodsAndNothingMatchesAnUnknownName() {
        login();
        GoodsRequestActivity screen = open(GoodsRequestActivity.class,
                GoodsRequestActivity.newIntent(app, "36", "门店要货", "", ""));
        // With no goods, confirm is refused with a toast and no address picker is started.
        click(screen, R.id.btnConfirm);
        assertEquals("未选择", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivityForResult());

        // A search with no hit toasts and keeps the results list hidden.
        search(screen, "xigua");
        assertEquals("没有搜索到商品", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.rvListSearch).getVisibility());
        search(screen, "niunai");
        // An empty search after a hit returns to the request list and hides the results.
        search(screen, "");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rvList).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rvListSearch).getVisibility());

        add(screen, "niunai");
        idle();
        JsonArray goods = backend.store().list("goods");
        // Removing the milk from the backend after it was added makes the submit fail. The picker
        // still opens, but a toast names the missing id, the screen stays open and no request for
        // d3 is stored.
        goods.remove(0);
        confirm(screen, "d3", "二号门店", "p4", "孙店长");
        assertEquals("商品不存在：g1", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertNull(openRequest("d3"));
    }

    @Test
    public void aRecreatedScreenKeepsItsCategoryAndTitle() {
        login();
        ActivityController<GoodsRequestActivity> request = Robolectric.buildActivity(GoodsRequestActivity.class,
                GoodsRequestActivity.newIntent(app, "36", "门店要货", "", "")).setup();
        idle();
        // After recreation, the screen must still search its category and keep its title, both
        // passed in the intent.
        request.recreate();
        idle();
        // "shuijiao" matches no goods, so the toast shows that the search still ran.
        search(request.get(), "shuijiao");
        assertEquals("没有搜索到商品", ShadowToast.getTextOfLatestToast());
        assertEquals("门店要货", ((TextView) request.get().findViewById(R.id.toolbar_title)).getText().toString());

        ActivityController<RequestHistoryActivity> history = Robolectric.buildActivity(RequestHistoryActivity.class,
                RequestHistoryActivity.createIntent(app, "要货记录")).setup();
        idle();
        history.recreate();
        idle();
        assertEquals("要货记录", ((TextView) history.get().findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void historyListsEachRequestWithItsTotalAndSearchFiltersIt() {
        // Adds a second request, r2 for d3, with a later createtime and one line of two g2.
        JsonObject second = backend.store().list("requests").get(0).getAsJsonObject().deepCopy();
        second.addProperty("objid", "r2");
        second.addProperty("tradeno", "R20240601002");
        second.addProperty("title", "二号门店要货");
        second.addProperty("deptid", "d3");
        second.addProperty("createtime", "2024-06-01 10:00:00");
        second.add("lines", JsonParser.parseString("[{\"id\":\"g2\",\"ct\":2}]"));
        backend.store().list("requests").add(second);
        RequestHistoryActivity screen = openFromMenu("要货记录");

        List<String> rows = rows(screen);
        // The newer request lists first: a header of title and total, then for each goods its
        // title, count, unit, spec and time, giving 2 + 5 = 7 texts. The total is the sum of the
        // line counts: 2 here, and 5 + 10 = 15 for r1.
        assertEquals(Arrays.asList("二号门店要货", "合计：2", "酸奶200g", "2", "箱", "12杯/箱", "2024-05-02 08:00:00"),
                rows.subList(0, 7));
        assertEquals(Arrays.asList("一号门店要货", "合计：15", "纯牛奶250ml", "5", "箱"), rows.subList(7, 12));
        assertTrue(rows.contains("全麦面包"));
        // only the first header goes without its top margin
        RecyclerView list = screen.findViewById(R.id.rvList);
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.vMargin).getVisibility());
        // Child 2 is r1's header, after r2's header and its single goods row.
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.vMargin).getVisibility());

        // Each keyword (a trade number, part of a request title, part of a goods title) must keep
        // r1 and drop r2.
        for (String keyword : new String[]{"R20240510001", "一号", "面包"}) {
            search(screen, keyword);
            assertEquals(keyword, "一号门店要货", rows(screen).get(0));
            assertFalse(keyword, rows(screen).contains("二号门店要货"));
        }
        search(screen, "");
        // Clearing the search restores exactly the rows first shown.
        assertEquals(rows, rows(screen));
    }

    @Test
    public void historyPagesByRequestsNotRows() {
        JsonArray requests = backend.store().list("requests");
        JsonObject first = requests.get(0).getAsJsonObject();
        // Adds 21 copies of r1 (r2 to r22), each with its own createtime, for 22 requests of two
        // goods each.
        for (int i = 2; i <= 22; i++) {
            JsonObject copy = first.deepCopy();
            copy.addProperty("objid", "r" + i);
            copy.addProperty("title", "要货" + i);
            copy.addProperty("createtime", String.format("2024-04-%02d 10:00:00", i));
            requests.add(copy);
        }
        login();
        RequestHistoryActivity screen = open(RequestHistoryActivity.class, RequestHistoryActivity.createIntent(app, "要货记录"));
        RecyclerView list = screen.findViewById(R.id.rvList);
        // A page holds 20 requests, each one header plus two goods rows: 20 × 3 = 60 adapter
        // items.
        assertEquals(60, list.getAdapter().getItemCount());

        list.scrollToPosition(59);
        idle();
        pull(screen.findViewById(R.id.erlContainer), -600);
        // The second page holds the last two requests: 60 + 2 × 3 = 66.
        assertEquals(66, list.getAdapter().getItemCount());
        list.scrollToPosition(65);
        idle();
        pull(screen.findViewById(R.id.erlContainer), -600);
        // A further pull finds no page left and leaves the count at 66.
        assertEquals("已经是最后一页", ShadowToast.getTextOfLatestToast());
        assertEquals(66, list.getAdapter().getItemCount());
    }
}
