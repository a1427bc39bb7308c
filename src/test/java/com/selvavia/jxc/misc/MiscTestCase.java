package com.selvavia.jxc.misc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.selvavia.jxc.AppTestCase;

/** What the schedule, gift, order and out-of-time tests do as a user: drag a finger. */
abstract class MiscTestCase extends AppTestCase {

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
