package com.selvavia.jxc.app.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * 键盘与视图布局的联动: a screen whose layout reaches under a translucent status bar is not resized
 * by the window when the soft keyboard opens, so this keeps its content view as tall as the part of
 * the window the keyboard leaves visible.
 */
public final class KeyboardResizer {

    private final View content;

    private int visibleBottom;

    private KeyboardResizer(View content) {
        this.content = content;
        // The listener holds this instance, so assist keeps no reference; it lives as long as the
        // view tree observer keeps the listener.
        content.getViewTreeObserver().addOnGlobalLayoutListener(this::resize);
    }

    /** Call after setContentView. */
    public static void assist(Activity activity) {
        ViewGroup frame = activity.findViewById(android.R.id.content);
        // Resizes the first child of the content frame; before setContentView there is no child,
        // and the constructor throws on null.
        new KeyboardResizer(frame.getChildAt(0));
    }

    private void resize() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        // Global layout fires often; the work runs only when the visible bottom has moved.
        if (visible.bottom == visibleBottom) {
            return;
        }
        visibleBottom = visible.bottom;
        int[] location = new int[2];
        ((View) content.getParent()).getLocationOnScreen(location);
        int windowBottom = content.getRootView().getHeight();
        // Example: window 2000 px, visible bottom 1200. 800 > 500, so the height becomes 1200
        // minus the parent's top on screen.
        ViewGroup.LayoutParams params = content.getLayoutParams();
        // A keyboard covers more than a quarter of the window; smaller changes are bars, not it.
        params.height = windowBottom - visible.bottom > windowBottom / 4
                ? visible.bottom - location[1] : ViewGroup.LayoutParams.MATCH_PARENT;
        content.requestLayout();
    }
}
