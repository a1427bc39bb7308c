package com.selvavia.jxc.account;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;
import android.support.v7.app.AlertDialog;

import androidx.test.platform.app.InstrumentationRegistry;

import com.selvavia.jxc.AppTestCase;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.mvp.ui.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

/**
 * The account group's helpers. The screens a test opened are destroyed after it, as Android would:
 * a screen left alive stays on the app-wide EventBus and answers the next test's events against a
 * backend that is gone.
 */
abstract class AccountTestCase extends AppTestCase {
    private final List<Activity> created = new ArrayList<>();

    @Before
    public void trackScreens() {
        app.registerActivityLifecycleCallbacks(new Callbacks());
    }

    @After
    public void destroyScreens() {
        for (Activity activity : new ArrayList<>(created)) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
        }
    }

    /** The login screen as the app opens it for a user who is not logged in. */
    protected LoginActivity loginScreen() {
        CommonUtils.startLoginActivity(app);
        return next();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks an item of the list dialog shown last. */
    protected static void pick(String item) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError(item + " not offered");
    }

    private class Callbacks implements android.app.Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            created.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            created.remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
