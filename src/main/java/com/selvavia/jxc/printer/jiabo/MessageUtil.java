package com.selvavia.jxc.printer.jiabo;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages of the printer screens.
 */
public class MessageUtil {

    /**
     * Toasts need a thread with a Looper, usually the main thread.
     */
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
