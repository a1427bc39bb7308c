/*
 * Robolectric tests that drive the main screen from the splash through its home and "me" tabs,
 * checking what each user action starts, shows or stores. Each test logs in and opens the screen
 * through the base-class helpers, acts on views or dialogs found by id or text, then checks the
 * started intents, the latest toast, the backend's store or the AuthStore session. Several tests
 * change the backend's store before acting, so the screen must fetch again to show the change.
 * getNextStartedActivity hands out started intents one at a time in order, so a test that expects
 * nothing started checks after the earlier intents were taken.
 */
package com.selvavia.jxc.main;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selvavia.jxc.R;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.mvp.ui.activity.LoginActivity;
import com.selvavia.jxc.mvp.ui.activity.MainActivity;
import com.selvavia.jxc.mvp.ui.activity.QrScanActivity;
import com.selvavia.jxc.mvp.ui.activity.SplashActivity;
import com.selvavia.jxc.mvp.ui.activity.WebActivity;
import com.selvavia.jxc.mvp.ui.activity.push.PushHistoryActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

/** The main screen (J1), its home tab (J2) and "me" tab (J3). */
public class MainScreenTest extends MainTestCase {

    @Test
    public void afterTheSplashTheMainScreenShowsItsTabsAndTheUnseenMessages() {
        // A logged-in session must exist before the splash runs. Otherwise the splash would not
        // lead to the main screen taken by next().
        login();
        open(SplashActivity.class);
        // The splash hands over to the main screen only after a delay, so the clock is moved on
        // before the next activity is taken.
        wait(3000);
        MainActivity main = next();
        assertEquals("效期助手", ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
        assertTrue(texts(main).containsAll(asList("首页", "我的")));

        // The unseen-messages dialog comes up by itself on the main screen. Its positive button
        // and the toolbar message icon both open the push history.
        AlertDialog messages = (AlertDialog) dialogWith("您有2个红包待领取");
        assertEquals(asList("消息", "您有2个红包待领取", "关闭", "查看"), texts(messages.getWindow().getDecorView()));
        click(messages.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(PushHistoryActivity.class.getName(), started());
        click(main, R.id.ivMessage);
        assertEquals(PushHistoryActivity.class.getName(), started());
    }

    @Test
    public void aNewerVersionOnTheServerAsksOnceToUpdate() {
        // Setting the server's versioncode to "2" is what makes the main screen offer the update.
        // The positive button then opens the download page in a browser through ACTION_VIEW.
        backend.store().object("version").addProperty("versioncode", "2");
        main();
        AlertDialog update = (AlertDialog) dialogWith("Hi,你好");
        assertEquals(asList("Hi,你好", "效期助手APP发布[1.0]版本,首个版本,是否更新?", "不了", "去更新"),
                texts(update.getWindow().getDecorView()));
        click(update.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://download.example/i/m/appShareDownload", browser.getDataString());

        // Opening the screen again shows no update dialog, so the prompt is remembered after it
        // has been answered once.
        open(MainActivity.class);
        assertNull(dialogWith("Hi,你好"));
    }

    @Test
    public void theScanButtonOpensWhatTheServerMakesOfTheCode() {
        MainActivity main = main();
        click(main, R.id.ivScan);
        // The scanned code goes to the server, which answers with the page to show. The page opens
        // in WebActivity with the server's title and URL, and with the token flag set.
        scan(main, "SF1000001");
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("总部仓库至一号门店", page.getStringExtra(WebActivity.EXTRA_TITLE));
        assertEquals(server("delivery/dl1.html"), page.getStringExtra(WebActivity.EXTRA_URL));
        assertTrue(page.getBooleanExtra(WebActivity.EXTRA_NEED_TOKEN, false));
    }

    @Test
    public void aScannedRegistrationOrDownloadLinkIsAnsweredWithoutTheServer() {
        MainActivity main = main();
        click(main, R.id.ivScan);
        // A registration link and a download link carrying a userid are answered locally with a
        // toast each. No activity is started, as checked below.
        scan(main, "selvavia://user?userid=u1");
        assertEquals("已经注册，无需重复注册", ShadowToast.getTextOfLatestToast());
        click(main, R.id.ivScan);
        scan(main, "http://download.example/i/m/appShareDownload?userid=u1");
        assertEquals("已经安装效期助手APP，无需重复下载", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theHomeTabShowsTheMenuInPagesWithBadgesAndTheDeliveries() {
        MainActivity main = main();
        ViewPager pages = main.findViewById(R.id.vpMenu);
        // The menu is split over two pager pages, with one indicator dot per page. badged then
        // lists the titles of the items whose badge is visible.
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.piMenu)).getChildCount());
        assertEquals(asList("物流清单", "补货"), badged(pages));

        RecyclerView deliveries = main.findViewById(R.id.rvList);
        assertEquals(3, deliveries.getAdapter().getItemCount());
        // Clicking the delivery at adapter position 2 opens its page in WebActivity with that
        // delivery's title.
        click(deliveries.findViewHolderForAdapterPosition(2).itemView);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals("总部仓库至二号门店", page.getStringExtra(WebActivity.EXTRA_TITLE));
        assertTrue(page.getStringExtra(WebActivity.EXTRA_URL).contains("/delivery/dl2.html"));
    }

    @Test
    public void theDeliveriesSayWhenThereIsNoMoreOrNone() {
        MainActivity main = main();
        // All deliveries already fit on the first page, so pulling up for more finds none and says
        // so.
        pullUp(main.findViewById(R.id.rvList));
        assertEquals("已经是最后一页", ShadowToast.getTextOfLatestToast());

        JsonArray deliveries = backend.store().list("deliveries");
        // The store's list is emptied in place, so the reload triggered by tapping the home tab
        // gets an empty result. After that the empty-data toast shows and the old rows are gone.
        while (deliveries.size() > 0) {
            deliveries.remove(0);
        }
        tap(main, "首页");
        wait(500);
        assertEquals("暂无物流数据", ShadowToast.getTextOfLatestToast());
        assertFalse(texts(main).contains("总部仓库至一号门店"));
    }

    @Test
    public void theHomeScanAsksForTheCameraFirst() {
        // The camera permission is denied before the screen opens. The scan tile must then ask for
        // it instead of starting the scanner.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        MainActivity main = main();
        tap(main, "扫码查询");
        PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(asList(Manifest.permission.CAMERA), asList(request.requestedPermissions));
        assertNotEquals(QrScanActivity.class.getName(), started());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The user's grant is simulated by calling the result callback directly with the request's
        // own code. idle lets the scanner start before a code is scanned.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        scan(main, "SF1000001");
        assertTrue(shadowOf(app).getNextStartedActivity().getStringExtra(WebActivity.EXTRA_URL).contains("/delivery/dl1.html"));
    }

    @Test
    public void theMeTabShowsTheUserAndReloadsItOnRefresh() {
        MainActivity main = main();
        tap(main, "我的");
        assertTrue(texts(main).containsAll(asList("Hi，演示用户", "demo", "我的红包", "退出登录")));

        // The name is changed on the server only. The new name reaching AuthStore after "refresh"
        // shows that the refresh stores the fetched user in the session.
        backend.store().list("users").get(0).getAsJsonObject().addProperty("cnname", "张三");
        tap(main, "刷新资料");
        assertEquals("张三", new AuthStore(app).getUser().getCnname());
    }

    @Test
    public void aHeadPhotoPickedFromTheGalleryIsUploaded() throws IOException {
        MainActivity main = main();
        tap(main, "我的");
        click(main, R.id.flLogo);
        ListView choices = ((AlertDialog) dialogWith("从相册选择")).getListView();
        // The item at position 1 of the photo source list is the one that opens a chooser intent.
        choices.performItemClick(null, 1, 1);
        idle();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        File photo = new File(app.getFilesDir(), "photo.png");
        // A small file with a PNG signature is enough, because the check below compares the
        // uploaded bytes with the file's bytes.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        assertEquals("头像上传成功", ShadowToast.getTextOfLatestToast());
        String url = backend.store().list("users").get(0).getAsJsonObject().get("headurl").getAsString();
        // The stored head URL is kept under the user's id. It must be the same in the server's
        // user record and in the local session.
        assertTrue(url, url.startsWith("head/u1/"));
        assertEquals(url, new AuthStore(app).getUser().getHeadurl());
        assertTrue(Arrays.equals(Files.readAllBytes(photo.toPath()), backend.store().upload(url)));
    }

    @Test
    public void loggingOutAsksFirstThenClosesTheScreensAndOpensTheLogin() {
        MainActivity main = main();
        tap(main, "我的");
        tap(main, "退出登录");
        AlertDialog confirm = (AlertDialog) dialogWith("确定要退出登录吗？");
        // Confirming the logout clears the session, finishes the main screen and starts the login
        // screen.
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(new AuthStore(app).hasLogin());
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), started());
    }

    @Test
    public void withoutWechatSharingTheAppStopsAtItsMessage() {
        MainActivity main = main();
        tap(main, "我的");
        tap(main, "分享APP");
        // WeChat is not installed in the test environment, so sharing stops at the toast.
        assertEquals("您没有安装微信", ShadowToast.getTextOfLatestToast());
    }

    /** The titles of the menu items that show the "新" badge. */
    private static List<String> badged(View root) {
        List<String> titles = new ArrayList<>();
        collectBadged(root, titles);
        return titles;
    }

    private static void collectBadged(View view, List<String> titles) {
        // Badges are found by the tag "tvHas", and each badge's title by the tag "tvTitle" in the
        // same parent. The walk is depth-first, so titles come out in layout order across both
        // pages the pager holds as children.
        if ("tvHas".equals(view.getTag()) && view.getVisibility() == View.VISIBLE) {
            titles.add(((TextView) ((View) view.getParent()).findViewWithTag("tvTitle")).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectBadged(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }
}
