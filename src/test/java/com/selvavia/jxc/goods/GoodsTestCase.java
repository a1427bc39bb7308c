package com.selvavia.jxc.goods;

import android.app.Activity;
import android.view.View;

import com.selvavia.jxc.AppTestCase;
import com.selvavia.jxc.R;
import com.selvavia.jxc.mvp.ui.activity.MainActivity;

import java.util.List;

/** What the goods screens' tests share: the main screen's menus, finger pulls, the rows shown. */
abstract class GoodsTestCase extends AppTestCase {

    /** Logs in, opens the main screen and taps its menu item with this title; returns the screen it opens. */
    <A extends Activity> A openFromMenu(String title) {
        login();
        Activity main = open(MainActivity.class);
        tap(main, title);
        // Returns the screen the menu item started.
        return next();
    }

    /** A finger drag over the refresh layout: down (positive) pulls to refresh, up (negative) loads more. */
    static void pull(View layout, int dy) {
        // Starting at half the height leaves room to drag either way inside the layout.
        drag(layout, layout.getHeight() / 2f, layout.getHeight() / 2f + dy);
    }

    static List<String> rows(Activity activity) {
        return texts(activity.findViewById(R.id.rvList));
    }
}
