/*
 * Checks the push message history, opened either from the main screen's message icon or from the
 * 查看 button of its unseen message dialog. pull drags from the middle of the refresh layout, so the
 * sign of dy picks between loading more and reloading. A message is added straight into the
 * backend store's push list to show that pulling down fetches again.
 */
package com.selvavia.jxc.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvavia.jxc.AppTestCase;
import com.selvavia.jxc.R;
import com.selvavia.jxc.app.utils.UrlUtils;
import com.selvavia.jxc.mvp.ui.activity.MainActivity;
import com.selvavia.jxc.mvp.ui.activity.WebActivity;
import com.selvavia.jxc.mvp.ui.activity.push.PushHistoryActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The push message history, opened from the main screen (its message icon, or 查看 on its unseen messages). */
public class PushHistoryTest extends AppTestCase {

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.rvList);
    }

    /** Drags a finger over the refresh layout: dy > 0 pulls down (refresh), dy < 0 pulls up (more). */
    private static void pull(Activity screen, int dy) {
        View layout = screen.findViewById(R.id.erlContainer);
        // The drag starts at the vertical middle, so a dy of 600 or -600 needs a layout tall
        // enough for the move to count as a pull.
        drag(layout, layout.getHeight() / 2f, layout.getHeight() / 2f + dy);
    }

    @Test
    public void messageIconListsTheMessagesNewestFirstAndOpensTheLinkOfOne() {
        login();
        click(open(MainActivity.class), R.id.ivMessage);
        PushHistoryActivity history = next();

        List<String> texts = texts(history);
        assertTrue(texts.toString(), texts.contains("消息"));
        int red = texts.indexOf("您有2个红包待领取");
        int shipped = texts.indexOf("总部仓库至一号门店已发货");
        // A -1 from indexOf fails this check as well, so both messages must be shown, with the
        // gift message above the shipped one.
        assertTrue(texts.toString(), red >= 0 && shipped > red);
        RecyclerView rows = list(history);
        // The first row's right icon is hidden and the second row's is shown, and only the second
        // row opens a page.
        assertEquals(View.INVISIBLE, rows.getChildAt(0).findViewById(R.id.ivRightIcon).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.ivRightIcon).getVisibility());

        click(rows.getChildAt(1));
        // peekNextStartedActivity leaves the intent in the queue, so next() can still start the
        // web screen.
        assertEquals(UrlUtils.getFullUrl("delivery/dl1.html"),
                shadowOf(app).peekNextStartedActivity().getStringExtra(WebActivity.EXTRA_URL));
        WebActivity web = next();
        assertTrue(texts(web).toString(), texts(web).contains("总部仓库至一号门店已发货"));
    }

    @Test
    public void aMessageWithoutLinkOpensNothingPullingUpEndsTheListAndPullingDownReloads() {
        login();
        open(MainActivity.class);
        // the main screen shows the unseen message; 查看 opens the history
        AlertDialog unseen = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog that open shows holds the text of the unseen message.
        assertEquals("您有2个红包待领取", ((TextView) unseen.findViewById(android.R.id.message)).getText().toString());
        click(unseen.getButton(DialogInterface.BUTTON_POSITIVE));
        PushHistoryActivity history = next();
        click(list(history).getChildAt(0));
        // Clicking the row without a link queues no screen.
        assertNull(shadowOf(app).getNextStartedActivity());

        pull(history, -600);
        assertEquals("已经是最后一页", ShadowToast.getTextOfLatestToast());

        JsonObject message = new JsonObject();
        message.addProperty("objid", "m3");
        message.addProperty("userid", "u1");
        message.addProperty("creeatedate", "2024-05-13 09:00:00");
        message.addProperty("hassend", "1");
        message.addProperty("message", "新的调拨单");
        message.addProperty("weburl", "");
        backend.store().list("push").add(message);
        // A pull down reloads the list, and the message added above now shows.
        pull(history, 600);
        // The text right after the message's date is its message, because the row shows the date
        // first.
        assertEquals("新的调拨单", texts(history).get(texts(history).indexOf("2024-05-13 09:00:00") + 1));
    }
}
