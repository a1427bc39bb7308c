/*
 * Stand-in for ImmersionBar (com.gyf.immersionbar.ImmersionBar), the status-bar styling library: the
 * served build needs androidx, which this support-library app doesn't have. It holds only the three
 * members the app calls (StatusBarUtils): with, statusBarDarkFont and init.
 */
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class ImmersionBar {
    private final Activity activity;
    private boolean darkFont;
    private float statusAlpha;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    /**
     * A fresh instance every call, so settings don't carry over; the library keeps one per
     * activity.
     */
    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * Dark status-bar icons; where the system can't draw them (below Android 6), the bar is darkened
     * by statusAlpha instead, so that its light icons stay readable.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        this.darkFont = isDarkFont;
        this.statusAlpha = statusAlpha;
        return this;
    }

    /** Applies the style to the activity's window: a transparent status bar over the content. */
    public void init() {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            boolean iconsDark = darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags = iconsDark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            int alpha = darkFont && !iconsDark ? Math.round(statusAlpha * 255) : 0;
            window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
            decorView.setSystemUiVisibility(flags);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
