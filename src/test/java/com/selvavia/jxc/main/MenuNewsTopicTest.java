/*
 * Checks the main screen's menu routing and the news, notice, article and topic screens against
 * the test backend. One test taps every item on the home and "我的" tabs and checks the class of
 * each screen started. The others open a list and check its row count, its paging, the page or
 * browser a row opens, the real-name step required before articles, and the toast for an unknown
 * topic.
 */
package com.selvavia.jxc.main;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selvavia.jxc.R;
import com.selvavia.jxc.mvp.ui.activity.DeliveryEditActivity;
import com.selvavia.jxc.mvp.ui.activity.DeliveryListActivity;
import com.selvavia.jxc.mvp.ui.activity.GiftListActivity;
import com.selvavia.jxc.mvp.ui.activity.GlassOrderActivity;
import com.selvavia.jxc.mvp.ui.activity.GoodsBuhuoActivity;
import com.selvavia.jxc.mvp.ui.activity.GoodsListActivity;
import com.selvavia.jxc.mvp.ui.activity.GoodsRequestActivity;
import com.selvavia.jxc.mvp.ui.activity.MainActivity;
import com.selvavia.jxc.mvp.ui.activity.ModifyDeptActivity;
import com.selvavia.jxc.mvp.ui.activity.ModifyPasswordActivity;
import com.selvavia.jxc.mvp.ui.activity.NewsListActivity;
import com.selvavia.jxc.mvp.ui.activity.OuttimeLimitActivity;
import com.selvavia.jxc.mvp.ui.activity.QrCodeActivity;
import com.selvavia.jxc.mvp.ui.activity.QrScanActivity;
import com.selvavia.jxc.mvp.ui.activity.RealNameActivity;
import com.selvavia.jxc.mvp.ui.activity.RichengListActivity;
import com.selvavia.jxc.mvp.ui.activity.RequestHistoryActivity;
import com.selvavia.jxc.mvp.ui.activity.TopicActivity;
import com.selvavia.jxc.mvp.ui.activity.WebActivity;
import com.selvavia.jxc.printer.jiabo.PrinterMainActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The menus' dispatch (J4), the news and article lists (J7) and the topic (J8). */
public class MenuNewsTopicTest extends MainTestCase {

    @Test
    public void eachMenuItemOpensItsScreen() {
        // LinkedHashMap keeps the taps in the listed order; the two news items share one screen
        // class and are told apart only by their content in later tests.
        Map<String, Class<?>> home = new LinkedHashMap<>();
        home.put("物流清单", DeliveryListActivity.class);
        home.put("门店要货", GoodsRequestActivity.class);
        home.put("补货", GoodsBuhuoActivity.class);
        home.put("商品库存", GoodsListActivity.class);
        home.put("要货记录", RequestHistoryActivity.class);
        home.put("临期商品", OuttimeLimitActivity.class);
        home.put("调拨发货", DeliveryEditActivity.class);
        home.put("扫码查询", QrScanActivity.class);
        home.put("公司新闻", NewsListActivity.class);
        home.put("通知公告", NewsListActivity.class);
        home.put("夏季专题", TopicActivity.class);
        home.put("标签打印", PrinterMainActivity.class);
        Map<String, Class<?>> me = new LinkedHashMap<>();
        me.put("我的红包", GiftListActivity.class);
        me.put("我的订单", GlassOrderActivity.class);
        me.put("我的日程", RichengListActivity.class);
        me.put("修改密码", ModifyPasswordActivity.class);
        me.put("实名认证", RealNameActivity.class);
        me.put("机构信息", ModifyDeptActivity.class);
        me.put("我的二维码", QrCodeActivity.class);

        MainActivity main = main();
        for (Map.Entry<String, Class<?>> item : home.entrySet()) {
            tap(main, item.getKey());
            // started() takes each started intent off the queue, so every assertion sees only the
            // screen this tap asked for; the item's title serves as the failure message.
            assertEquals(item.getKey(), item.getValue().getName(), started());
        }
        // The "我的" items can be reached only after switching to that tab.
        tap(main, "我的");
        for (Map.Entry<String, Class<?>> item : me.entrySet()) {
            tap(main, item.getKey());
            assertEquals(item.getKey(), item.getValue().getName(), started());
        }
    }

    @Test
    public void companyNewsComesTwentyRowsAtATimeUntilTheLastPage() {
        tap(main(), "公司新闻");
        NewsListActivity news = next();
        // Text 1 on the news screen is its title, which matches the menu item.
        assertEquals("公司新闻", texts(news).get(1));
        RecyclerView rows = news.findViewById(R.id.rvList);
        assertEquals(20, rows.getAdapter().getItemCount());
        // The first page has 20 rows, the second pull adds the last 2, and a third finds no page
        // left.
        pullUp(rows);
        assertEquals(22, rows.getAdapter().getItemCount());
        pullUp(rows);
        assertEquals("已经是最后一页", ShadowToast.getTextOfLatestToast());
        assertEquals(22, rows.getAdapter().getItemCount());
    }

    @Test
    public void aNewsRowOpensItsPageOrTheSystemBrowser() {
        // Flags the second news item with openweb "1"; the first item, without the flag, opens
        // inside the app.
        backend.store().list("news").get(1).getAsJsonObject().addProperty("openweb", "1");
        tap(main(), "公司新闻");
        NewsListActivity news = next();
        tap(news, "公司新闻第1期");
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server("news/n1.html"), page.getStringExtra(WebActivity.EXTRA_URL));
        tap(news, "公司新闻第2期");
        Intent browser = shadowOf(app).getNextStartedActivity();
        // The flagged item goes to the system as an ACTION_VIEW intent on the page's URL instead
        // of to WebActivity.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server("news/n2.html"), browser.getDataString());
    }

    @Test
    public void theNoticesShowTheirOwnRows() {
        tap(main(), "通知公告");
        NewsListActivity notices = next();
        assertEquals(2, ((RecyclerView) notices.findViewById(R.id.rvList)).getAdapter().getItemCount());
        assertEquals(asList("冷链商品保管规范", "临期商品处理流程"), texts(notices.findViewById(R.id.rvList)));
    }

    @Test
    public void productArticlesNeedTheRealNameFirst() {
        MainActivity main = main();
        tap(main, "产品推荐");
        // While the user has no idcardno, the item starts real-name verification instead of the
        // list.
        assertEquals(RealNameActivity.class.getName(), started());

        // Giving the first stored user an idcardno lets the same tap open the list of two
        // articles.
        backend.store().list("users").get(0).getAsJsonObject().addProperty("idcardno", "130102199001011234");
        tap(main, "产品推荐");
        NewsListActivity articles = next();
        assertEquals(2, ((RecyclerView) articles.findViewById(R.id.rvList)).getAdapter().getItemCount());
        tap(articles, "早餐面包组合");
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(server("article/a2.html"), page.getStringExtra(WebActivity.EXTRA_URL));
    }

    @Test
    public void theSummerTopicShowsItsNoteAndArticles() {
        tap(main(), "夏季专题");
        TopicActivity topic = next();
        // The toolbar shows the topic's name and tvTopicNote shows its note, above two articles.
        assertEquals(asList("夏季专题", "应季商品推荐"), asList(
                ((TextView) topic.findViewById(R.id.toolbar_title)).getText().toString(),
                ((TextView) topic.findViewById(R.id.tvTopicNote)).getText().toString()));
        assertEquals(2, ((RecyclerView) topic.findViewById(R.id.rvList)).getAdapter().getItemCount());
        tap(topic, "夏季冷饮推荐");
        assertEquals(server("article/a1.html"),
                shadowOf(app).getNextStartedActivity().getStringExtra(WebActivity.EXTRA_URL));
    }

    @Test
    public void aTopicTheServerDoesNotKnowAsksToPullAgain() {
        login();
        // Opened directly with topic id "t9", which the backend does not know, the screen toasts a
        // request to pull down and retry.
        open(TopicActivity.class, new Intent(app, TopicActivity.class).putExtra(TopicActivity.EXTRA_TOPIC_ID, "t9"));
        assertEquals("加载文章出错，请下拉重试！", ShadowToast.getTextOfLatestToast());
    }
}
