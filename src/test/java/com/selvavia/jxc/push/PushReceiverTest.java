/*
 * Feeds HMS and JPush callbacks straight into the app's receiver service and receiver, then
 * follows the screens they start. Data messages carry JSON with taskId, pushtype and a pushdata
 * string that holds JSON of its own. The tests show which targets they lead to: a screen through
 * PushAgentActivity, a page in WebActivity, SplashActivity when there is no usable target, or
 * nothing. Other tests set the manufacturer, save or receive an HMS token, and check what the
 * backend store records for the device.
 */
package com.selvavia.jxc.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Vibrator;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

import com.google.gson.JsonObject;
import com.selvavia.jxc.AppTestCase;
import com.selvavia.jxc.R;
import com.selvavia.jxc.app.push.huawei.HwHmsMessageService;
import com.selvavia.jxc.app.push.huawei.TokenStore;
import com.selvavia.jxc.app.push.jpush.JpushMessageReceiver;
import com.selvavia.jxc.app.ui.PushAgentActivity;
import com.selvavia.jxc.mvp.ui.activity.GiftListActivity;
import com.selvavia.jxc.mvp.ui.activity.LoginActivity;
import com.selvavia.jxc.mvp.ui.activity.MainActivity;
import com.selvavia.jxc.mvp.ui.activity.NewsListActivity;
import com.selvavia.jxc.mvp.ui.activity.SplashActivity;
import com.selvavia.jxc.mvp.ui.activity.WebActivity;
import com.huawei.hms.push.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

/** Push messages from HMS and JPush open the screen they name; the device's push identity reaches the backend. */
public class PushReceiverTest extends AppTestCase {
    /**
     * pushdata is itself a JSON string, so its quotes are escaped twice: once for that inner
     * string and once for Java.
     */
    private static final String HONGBAO =
            "{\"taskId\":\"t1\",\"pushtype\":\"3\",\"pushdata\":\"{\\\"title\\\":\\\"红包\\\",\\\"code\\\":\\\"hongbao\\\"}\"}";

    private HwHmsMessageService hms() {
        // Building the service through Robolectric and calling create gives it a context, so its
        // callbacks can start screens.
        return Robolectric.buildService(HwHmsMessageService.class).create().get();
    }

    private static NotificationMessage notification(String extras) {
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = extras;
        return message;
    }

    /** The class of the screen the app asked to start last, taken off the queue; null if none. */
    private String started() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // getNextStartedActivity removes the intent from the queue, so each call looks only at
        // screens that have not been checked yet.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void huaweiMessageOpensTheFunctionItNames() {
        login();
        hms().onMessageReceived(new RemoteMessage(HONGBAO));
        Intent intent = shadowOf(app).peekNextStartedActivity();
        // The default given here is true, so only an explicit false extra passes: a message that
        // arrives from HMS opens its target without asking.
        assertFalse(intent.getBooleanExtra("dialog", true));
        PushAgentActivity agent = next();
        // The agent starts the gift list and finishes itself.
        assertTrue(agent.isFinishing());
        GiftListActivity gifts = next();
        assertTrue(texts(gifts).toString(), texts(gifts).contains("红包"));
    }

    @Test
    public void huaweiTokenIsKeptAndReportedByTheMainScreen() {
        ShadowBuild.setManufacturer("HUAWEI");
        login();
        open(MainActivity.class);
        // Right after login the device record exists, but its maindeviceid is still empty.
        assertEquals("", backend.store().device("u1").get("maindeviceid").getAsString());

        hms().onNewToken("tok");
        idle();
        assertEquals("tok", TokenStore.getToken(app));
        JsonObject device = backend.store().device("u1");
        assertEquals("tok", device.get("maindeviceid").getAsString());
        // With the manufacturer set to HUAWEI, the device is reported with the push type huawei.
        assertEquals("huawei", device.get("pushdevicetype").getAsString());
    }

    @Test
    public void loginSendsThePushIdentityOfTheDevice() {
        ShadowBuild.setManufacturer("HUAWEI");
        // The token is saved before login, so the login itself reports it.
        TokenStore.saveToken(app, "tok");
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.etName, "demo");
        type(login, R.id.etPassword, "demo123");
        click(login, R.id.btnLogin);
        JsonObject device = backend.store().device("u1");
        assertEquals("tok", device.get("maindeviceid").getAsString());
        assertEquals("huawei", device.get("pushdevicetype").getAsString());
    }

    @Test
    public void openedJpushNotificationOpensItsPageDirectly() {
        new JpushMessageReceiver().onNotifyMessageOpened(app, notification(
                "{\"taskId\":\"t2\",\"pushtype\":\"1\",\"pushdata\":\"{\\\"title\\\":\\\"活动\\\",\\\"url\\\":\\\"http://portal.example/a.html\\\"}\"}"));
        // next() runs the first screen that was started, and it goes on to start the web screen
        // with the notification's url.
        next();
        Intent web = shadowOf(app).peekNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://portal.example/a.html", web.getStringExtra(WebActivity.EXTRA_URL));
    }

    @Test
    public void jpushMessageInFrontAsksFirstThenOpensTheNewsList() {
        login();
        open(MainActivity.class);
        // The queue is cleared, so started() below sees only screens started by the message.
        shadowOf(app).clearNextStartedActivities();
        new JpushMessageReceiver().onMessage(app, custom(
                "{\"taskId\":\"t3\",\"pushtype\":\"2\",\"pushdata\":\"{\\\"title\\\":\\\"公司新闻\\\",\\\"category\\\":\\\"1\\\"}\"}"));
        PushAgentActivity agent = next();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("公司新闻", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Nothing starts while the dialog is open; the news list waits for the positive button.
        assertNull(started());

        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(NewsListActivity.class.getName(), started());
        assertTrue(agent.isFinishing());
    }

    private static CustomMessage custom(String text) {
        CustomMessage message = new CustomMessage();
        message.message = text;
        return message;
    }

    @Test
    public void jpushNotificationArrivingVibrates() {
        new JpushMessageReceiver().onNotifyMessageArrived(app, notification("{}"));
        // A notification that arrives makes the device vibrate for 100 ms, even with empty extras.
        assertEquals(100L, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void messagesWithoutATargetLandOnTheSplashOrOpenNothing() {
        hms().onMessageReceived(new RemoteMessage(""));
        assertEquals(SplashActivity.class.getName(), started());
        hms().onMessageReceived(new RemoteMessage("{not json"));
        assertEquals(SplashActivity.class.getName(), started());
        new JpushMessageReceiver().onNotifyMessageOpened(app, notification(""));
        // An empty payload, JSON that cannot be parsed, and empty notification extras all start
        // SplashActivity.
        assertEquals(SplashActivity.class.getName(), started());

        // a notification without pushdata still reaches the agent, which has nothing to open
        new JpushMessageReceiver().onNotifyMessageOpened(app, notification("{\"taskId\":\"t4\",\"pushtype\":\"3\"}"));
        PushAgentActivity agent = next();
        assertTrue(agent.isFinishing());
        assertNull(started());

        // a scan is started from the main screen only; the agent has none to scan with
        new JpushMessageReceiver().onNotifyMessageOpened(app, notification(
                "{\"taskId\":\"t5\",\"pushtype\":\"3\",\"pushdata\":\"{\\\"title\\\":\\\"扫码\\\",\\\"code\\\":\\\"scanqrcode\\\",\\\"category\\\":\\\"1\\\"}\"}"));
        agent = next();
        assertTrue(agent.isFinishing());
        assertNull(started());
    }
}
