package com.selvavia.jxc.misc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selvavia.jxc.AppTestCase;

/** What the schedule, gift, order and out-of-time tests share: waiting for the date wheels to settle. */
abstract class MiscTestCase extends AppTestCase {

    /** Lets work posted to the main thread by another thread (a wheel's snap timer) run until it stops. */
    static void settle() throws InterruptedException {
        boolean ran = false;
        // Polls up to 200 times, 30 ms apart, about 6 s. It returns only once work has run and the
        // looper is idle again, so an idle looper before the timer posts does not end the wait.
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
