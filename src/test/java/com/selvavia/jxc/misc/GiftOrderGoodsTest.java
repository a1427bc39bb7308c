/*
 * Opens the gift list, the glass order list and the out-of-time goods screen through the main
 * screen's menus, then compares each screen's texts with the records in the backend store.
 * openMenu logs in and opens the main screen on its first call only, so later calls in the same
 * test tap again on that same main screen. rows cuts a screen's texts at a known first row text so
 * that only the list content is compared.
 */
package com.selvavia.jxc.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.SearchView;

import com.google.gson.JsonElement;
import com.selvavia.jxc.R;
import com.selvavia.jxc.mvp.ui.activity.MainActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The gifts, the glass orders and the out-of-time goods, each opened from its menu on the main screen. */
public class GiftOrderGoodsTest extends MiscTestCase {

    /**
     * JUnit builds a new test instance for each test method, so this field starts null in every
     * test and each test logs in once.
     */
    private MainActivity main;

    /** Logs in and taps the menu item on the main screen's tab. */
    private <A extends Activity> A openMenu(String tab, String item) {
        if (main == null) {
            login();
            main = open(MainActivity.class);
        }
        tap(main, tab);
        tap(main, item);
        // The generic return lets each caller take the started screen as the type it needs, with
        // no cast.
        return next();
    }

    /** The rows' texts, from the first row's first text on (the title and the refresh tips left out). */
    private static List<String> rows(Activity screen, String first) {
        List<String> texts = texts(screen);
        // If first is not shown, indexOf gives -1 and subList throws IndexOutOfBoundsException, so
        // the test fails there rather than at the assertion.
        return texts.subList(texts.indexOf(first), texts.size());
    }

    @Test
    public void giftsAreClaimedAllAtOnce() {
        Activity gifts = openMenu("我的", "我的红包");
        // Each amount is split into an integer text and a decimal text, and the gift issued on
        // 05-03 comes before the one from 05-01.
        assertEquals(Arrays.asList("￥8", ".00", "发放时间：2024-05-03 10:00:00", "业务号：P20240503002",
                "￥12", ".50", "发放时间：2024-05-01 10:00:00", "业务号：P20240501001", "领取红包"), rows(gifts, "￥8"));

        tap(gifts, "领取红包");
        // The two gifts add up to 8.00 + 12.50 = 20.50.
        assertEquals("已领取2个红包，共20.50元", ShadowToast.getTextOfLatestToast());
        assertTrue(gifts.isFinishing());
        // Claiming marks every stored gift, not only the ones that were shown, with istackout "1".
        for (JsonElement gift : backend.store().list("gifts")) {
            assertEquals("1", gift.getAsJsonObject().get("istackout").getAsString());
        }

        gifts = openMenu("我的", "我的红包");
        assertFalse(texts(gifts).contains("￥12"));
        tap(gifts, "领取红包");
        // With nothing left to claim, the button only shows a toast and the screen stays open.
        assertEquals("没有待领取的红包", ShadowToast.getTextOfLatestToast());
        assertFalse(gifts.isFinishing());
    }

    @Test
    public void glassOrdersShowTheirStateAndAmount() {
        Activity orders = openMenu("我的", "我的订单");
        // The order waiting for payment shows no cover period and no business number, so its row
        // has fewer texts than the covered order's row.
        assertEquals(Arrays.asList("冀A12345", "待支付", "前挡风玻璃险", "购买1份,金额：", "￥199", ".00",
                "冀A54321", "保障中", "全车玻璃险", "保障期间：2024-03-02至2025-03-01", "业务号：BX20240302001",
                "购买1份,金额：", "￥358", ".00"), rows(orders, "冀A12345"));
    }

    @Test
    public void outOfTimeGoodsAreSoonestFirstAndSearched() {
        Activity goods = openMenu("首页", "临期商品");
        assertEquals("临期商品", goods.getTitle().toString());
        // Each row gives six texts in this order, so row n takes indexes 6n to 6n+5.
        List<String> all = Arrays.asList("酸奶200g", "总部仓库", "北方乳业", "2024-05-02 08:00:00", "25", "箱",
                "全麦面包", "一号门店", "麦香坊", "2024-05-10 07:00:00", "30", "袋",
                "纯牛奶250ml", "总部仓库", "北方乳业", "2024-05-01 08:00:00", "40", "箱");
        assertEquals(all, rows(goods, "酸奶200g"));

        SearchView search = goods.findViewById(R.id.sv_toolbar_search);
        search.setQuery("面包", true);
        idle();
        // subList(6, 12) is the second row, the only name that contains 面包.
        assertEquals(all.subList(6, 12), rows(goods, "全麦面包"));
        // Clearing the query without submitting it is enough to bring back all three rows.
        search.setQuery("", false);
        idle();
        assertEquals(all, rows(goods, "酸奶200g"));
    }
}
