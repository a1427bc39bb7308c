package com.selvavia.jxc.misc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvavia.jxc.AppTestCase;

/** What the schedule, gift, order and out-of-time tests do as a user: tap a text, drag a finger. */
abstract class MiscTestCase extends AppTestCase {

    /** Taps the clickable view that shows this text, or holds it (a menu item, a tab, a button). */
    static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text, null);
        if (view == null) {
            throw new AssertionError("nothing to tap shows \"" + text + "\" on " + texts(activity));
        }
        click(view);
    }

    private static View find(View view, String text, View clickable) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.hasOnClickListeners()) {
            clickable = view;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return clickable;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, clickable);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger put down at fromY, moved in ten steps to toY and lifted. */
    static void drag(View view, float fromY, float toY) {
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP, x, toY, 0));
        idle();
    }

    /** Lets work posted to the main thread by another thread (a wheel's snap timer) run until it stops. */
    static void settle() throws InterruptedException {
        boolean ran = false;
        for (int i = 0; i < 200; i++) {
            Thread.sleep(30);
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                if (ran) {
                    return;
                }
            } else {
                ran = true;
                idle();
            }
        }
    }
}
