/*
 * Drives the goods list and restock screens through the main screen's menus against the backend's
 * stored goods and requests. Each screen is read back as the flat list of texts in its rows. The
 * goods list test checks the category's rows, how search narrows and clears them, and paging by
 * pull-up. The restock test checks that open requests are grouped under a store header, how
 * headers and dividers show, a refresh after a new request is stored, and that a header opens that
 * store's request.
 */
package com.selvavia.jxc.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvavia.jxc.R;
import com.selvavia.jxc.mvp.ui.activity.GoodsBuhuoActivity;
import com.selvavia.jxc.mvp.ui.activity.GoodsListActivity;
import com.selvavia.jxc.mvp.ui.activity.GoodsRequestActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Goods list (商品库存) and restock (补货), opened from the main screen's menus. */
@Config(qualifiers = "w480dp-h2400dp")
public class GoodsCatalogueTest extends GoodsTestCase {

    @Test
    public void goodsListShowsTheCategorysGoodsAndSearchNarrowsThem() {
        GoodsListActivity screen = openFromMenu("商品库存");

        // Each goods row adds seven texts in order: title, count, unit, location, request time,
        // the maker label and the maker, so four goods give 28 texts.
        assertEquals(Arrays.asList(
                "纯牛奶250ml", "40", "箱", "总部仓库", "2024-05-01 08:00:00请求", "厂家：", "北方乳业",
                "酸奶200g", "25", "箱", "总部仓库", "2024-05-02 08:00:00请求", "厂家：", "北方乳业",
                "矿泉水550ml", "120", "箱", "总部仓库", "2024-04-01 08:00:00请求", "厂家：", "太行山泉",
                "全麦面包", "30", "袋", "一号门店", "2024-05-10 07:00:00请求", "厂家：", "麦香坊"), rows(screen));

        SearchView search = screen.findViewById(R.id.sv_toolbar_search);
        // Submitting the query filters the list; only the milk row matches "牛奶".
        search.setQuery("牛奶", true);
        idle();
        assertEquals(Arrays.asList("纯牛奶250ml", "40", "箱", "总部仓库", "2024-05-01 08:00:00请求", "厂家：", "北方乳业"),
                rows(screen));

        search.setQuery("西瓜", true);
        idle();
        // With no match, the list shows a single "暂无数据" placeholder text rather than an empty
        // list.
        assertEquals(Arrays.asList("暂无数据"), rows(screen));

        // Clearing the query without submitting it still brings the full list back.
        search.setQuery("", false);
        idle();
        assertTrue(rows(screen).contains("全麦面包"));
    }

    @Test
    public void pullingUpLoadsTheNextPageUntilTheLast() {
        JsonArray goods = backend.store().list("goods");
        JsonObject milk = goods.get(0).getAsJsonObject();
        // Adds 19 copies of the first goods (g6 to g24), each titled "牛奶" plus its number, before
        // logging in so that the first load sees them.
        for (int i = 6; i <= 24; i++) {
            JsonObject copy = milk.deepCopy();
            copy.addProperty("objid", "g" + i);
            copy.addProperty("title", "牛奶" + i);
            goods.add(copy);
        }
        login();
        // The screen is opened directly with category "36" rather than from the menu; the first
        // page holds 20 of the 23 goods.
        GoodsListActivity screen = open(GoodsListActivity.class, GoodsListActivity.newIntent(app, "36", "商品库存"));
        RecyclerView list = screen.findViewById(R.id.rvList);
        assertEquals(20, list.getAdapter().getItemCount());

        list.scrollToPosition(19);
        idle();
        // A negative drag pulls the list up to load more: 20 + 3 = 23, the last three goods.
        pull(screen.findViewById(R.id.erlContainer), -600);
        assertEquals(23, list.getAdapter().getItemCount());

        list.scrollToPosition(22);
        idle();
        // A pull at the end with no page left toasts and leaves the count at 23.
        pull(screen.findViewById(R.id.erlContainer), -600);
        assertEquals("已经是最后一页", ShadowToast.getTextOfLatestToast());
        assertEquals(23, list.getAdapter().getItemCount());
    }

    @Test
    public void restockGroupsTheOpenRequestsGoodsUnderTheirStore() {
        GoodsBuhuoActivity screen = openFromMenu("补货");

        // Rows read as a store header (its name and the "去补货》" link) followed by each requested
        // goods: title, count, unit, spec, request time, maker label and maker. One header and two
        // goods give 2 + 14 = 16 texts.
        assertEquals(Arrays.asList("一号门店", "去补货》",
                "纯牛奶250ml", "5", "箱", "24盒/箱", "2024-05-10 10:00:00请求", "厂家：", "北方乳业",
                "全麦面包", "10", "袋", "400g/袋", "2024-05-10 10:00:00请求", "厂家：", "麦香坊"), rows(screen));
        RecyclerView list = screen.findViewById(R.id.rvList);
        // the first header has no top margin, and no divider shows right under a header
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.vMargin).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.vDivider).getVisibility());
        // Child 2 follows another goods row rather than a header, so its divider is shown.
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.vDivider).getVisibility());

        // Puts a second open request, r2 for "二号门店" (d3) asking for three of g2, into the store
        // after the screen has loaded.
        JsonObject request = backend.store().list("requests").get(0).getAsJsonObject().deepCopy();
        request.addProperty("objid", "r2");
        request.addProperty("deptid", "d3");
        request.addProperty("deptname", "二号门店");
        request.add("lines", JsonParser.parseString("[{\"id\":\"g2\",\"ct\":3}]"));
        backend.store().list("requests").add(request);
        // A positive drag pulls down to refresh, which reloads the grouped list with the new
        // store.
        pull(screen.findViewById(R.id.erlContainer), 600);

        List<String> rows = rows(screen);
        assertEquals("一号门店", rows.get(0));
        // The first store's block takes indexes 0 to 15, so the second header starts at 16,
        // followed by its yogurt row.
        assertEquals(Arrays.asList("二号门店", "去补货》", "酸奶200g", "3", "箱"), rows.subList(16, 21));
        // Child 3 is the second header, after one header and two goods; unlike the first header,
        // it keeps its top margin.
        assertEquals(View.VISIBLE, list.getChildAt(3).findViewById(R.id.vMargin).getVisibility());

        // a store's header opens that store's request with its goods and counts
        tap(screen, "去补货》");
        // The tap lands on the first "去补货》", the one under "一号门店", so the screen shows that
        // store's request.
        GoodsRequestActivity storeRequest = next();
        // Request rows read delete, title, spec, maker, plus, count and minus; the counts 5 and 10
        // match those on the restock list.
        assertEquals(Arrays.asList("删除", "纯牛奶250ml", "24盒/箱", "北方乳业", "+", "5", "−",
                "删除", "全麦面包", "400g/袋", "麦香坊", "+", "10", "−"), rows(storeRequest));
        assertEquals("补货", text(storeRequest, R.id.toolbar_title));
    }
}
