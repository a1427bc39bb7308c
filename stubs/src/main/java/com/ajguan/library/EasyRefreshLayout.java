// Stand-in for EasyRefreshLayout (com.ajguan.library, not served): a layout around one scrolling
// view; pulled down at its top it refreshes, pulled up at its bottom it loads more.
package com.ajguan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out the header, content and footer around one vertical offset: the drag sets it while a
 * pull lasts, and refreshing or loading holds it at the header or footer height. Each change takes
 * effect at once through requestLayout, with none of the scroll animations that the library's
 * layout runs.
 */
public class EasyRefreshLayout extends ViewGroup {
    private final List<EasyEvent> events = new ArrayList<>();
    private final TextView defaultHeader;
    private final TextView footerView;
    private final int touchSlop;
    private View headerView;
    private boolean refreshing;
    private boolean loading;
    private boolean dragging;
    private boolean pullingDown;
    private float downY;
    private int dragOffset;

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultHeader = tipView("下拉刷新");
        headerView = defaultHeader;
        footerView = tipView("正在加载…");
        addView(headerView);
        addView(footerView);
    }

    private TextView tipView(String text) {
        TextView view = new TextView(getContext());
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    public void addEasyEvent(EasyEvent event) {
        events.add(event);
    }

    /** Replaces the view shown above the content while pulling and refreshing. */
    public void setRefreshHeadView(View header) {
        removeView(headerView);
        headerView = header;
        addView(header, 0);
    }

    /** Shows or hides the refresh state; the listeners are not called. */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        updateHeader();
        requestLayout();
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void refreshComplete() {
        setRefreshing(false);
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadMoreComplete() {
        loading = false;
        requestLayout();
    }

    /** Shows the refresh state and then calls the listeners' onRefreshing, as a pull would. */
    public void autoRefresh() {
        if (refreshing || loading) {
            return;
        }
        // The stub jumps straight to the refreshing layout instead of scrolling the header down as
        // the library does, and posts onRefreshing to a later turn of the message loop.
        setRefreshing(true);
        post(this::fireRefreshing);
    }

    private void fireRefreshing() {
        for (EasyEvent event : new ArrayList<>(events)) {
            event.onRefreshing();
        }
    }

    private void fireLoadMore() {
        for (EasyEvent event : new ArrayList<>(events)) {
            event.onLoadMore();
        }
    }

    /**
     * Only the built-in text header follows the state here. A view given to setRefreshHeadView
     * gets no calls, whereas the library drives a header that implements its IRefreshHeader
     * through its pull, release, refreshing and complete states.
     */
    private void updateHeader() {
        if (headerView == defaultHeader) {
            defaultHeader.setText(refreshing ? "正在刷新…"
                    : dragOffset >= headerView.getMeasuredHeight() ? "松开刷新" : "下拉刷新");
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    /** Starts a pull when the finger has moved far enough and the content is at that end. */
    private boolean startDrag(float dy) {
        View content = content();
        if (!dragging && !refreshing && !loading && content != null) {
            if (dy > touchSlop && !content.canScrollVertically(-1)) {
                dragging = true;
                pullingDown = true;
            } else if (dy < -touchSlop && !content.canScrollVertically(1)) {
                dragging = true;
                pullingDown = false;
            }
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startDrag(event.getY() - downY);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (startDrag(dy)) {
                    // the content follows the finger at half its pace
                    dragOffset = pullingDown ? Math.max(0, (int) dy / 2) : Math.min(0, (int) dy / 2);
                    updateHeader();
                    requestLayout();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    release(event.getActionMasked() == MotionEvent.ACTION_UP);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void release(boolean up) {
        dragging = false;
        boolean refresh = up && pullingDown && dragOffset > 0 && dragOffset >= headerView.getMeasuredHeight();
        boolean loadMore = up && !pullingDown && dragOffset < 0 && -dragOffset >= footerView.getMeasuredHeight();
        dragOffset = 0;
        if (refresh) {
            setRefreshing(true);
            fireRefreshing();
        } else if (loadMore) {
            loading = true;
            requestLayout();
            fireLoadMore();
        } else {
            updateHeader();
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == headerView || child == footerView) {
                child.measure(exactWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                child.measure(exactWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int offset = dragging ? dragOffset
                : refreshing ? headerView.getMeasuredHeight() : loading ? -footerView.getMeasuredHeight() : 0;
        View content = content();
        if (content != null) {
            content.layout(0, offset, width, offset + height);
        }
        headerView.layout(0, offset - headerView.getMeasuredHeight(), width, offset);
        footerView.layout(0, offset + height, width, offset + height + footerView.getMeasuredHeight());
    }

    /** The pull listeners: onRefreshing after a pull down (or autoRefresh), onLoadMore after a pull up. */
    public interface EasyEvent {
        void onRefreshing();

        void onLoadMore();
    }
}
