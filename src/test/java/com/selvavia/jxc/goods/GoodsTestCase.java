package com.selvavia.jxc.goods;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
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
        return next();
    }

    /** A finger drag over the refresh layout: down (positive) pulls to refresh, up (negative) loads more. */
    static void pull(View layout, int dy) {
        long time = SystemClock.uptimeMillis();
        int x = layout.getWidth() / 2;
        int y = layout.getHeight() / 2;
        for (int step = 0; step <= 10; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(time, time + step, action, x, y + dy * step / 10f, 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
        MotionEvent up = MotionEvent.obtain(time, time + 11, MotionEvent.ACTION_UP, x, y + dy, 0);
        layout.dispatchTouchEvent(up);
        up.recycle();
        idle();
    }

    static List<String> rows(Activity activity) {
        return texts(activity.findViewById(R.id.rvList));
    }
}
