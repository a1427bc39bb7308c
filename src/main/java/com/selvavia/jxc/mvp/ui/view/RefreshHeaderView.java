package com.selvavia.jxc.mvp.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.ajguan.library.EasyRefreshLayout;
import com.selvavia.jxc.R;

/**
 * The pull-to-refresh header of an EasyRefreshLayout. The layout moves the header with the pull and
 * keeps it shown while refreshing; each time it is laid out, the header tells which of the three it
 * is: pulled, pulled far enough to refresh on release, or refreshing.
 */
public class RefreshHeaderView extends TextView {

    public RefreshHeaderView(Context context) {
        super(context);
        // 12dp of padding on every side, e.g. 36 pixels at density 3.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setText(R.string.refresh_pull);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // While refreshing, the layout state wins over position. Otherwise a bottom at or past the
        // header's own height means it is fully pulled out and shows the release text. bottom > 0
        // keeps a header of height 0 on the pull text.
        int text = getParent() instanceof EasyRefreshLayout && ((EasyRefreshLayout) getParent()).isRefreshing()
                ? R.string.refresh_running
                : bottom > 0 && bottom >= getHeight() ? R.string.refresh_release : R.string.refresh_pull;
        String value = getResources().getString(text);
        // set only on a change, as setting the text asks for another layout
        if (!value.contentEquals(getText())) {
            setText(value);
        }
    }
}
