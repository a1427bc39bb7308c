package com.selvavia.jxc.account;

import android.widget.ListView;
import android.support.v7.app.AlertDialog;

import com.selvavia.jxc.AppTestCase;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.mvp.ui.activity.LoginActivity;

import org.robolectric.shadows.ShadowDialog;

/** The account group's helpers. */
abstract class AccountTestCase extends AppTestCase {
    /** The login screen as the app opens it for a user who is not logged in. */
    protected LoginActivity loginScreen() {
        CommonUtils.startLoginActivity(app);
        return next();
    }

    /** Picks an item of the list dialog shown last. */
    protected static void pick(String item) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // String.valueOf lets the match work whatever the adapter holds, as long as its text
            // equals the item.
            if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                // Runs the work the click posted, so the caller sees its effect at once.
                idle();
                return;
            }
        }
        // An item that is not in the list fails the test instead of passing silently.
        throw new AssertionError(item + " not offered");
    }
}
