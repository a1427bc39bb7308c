/*
 * Draws a vertical wheel picker of strings, with the selected entry at the view's center in the
 * largest and most opaque text, and the other entries shrinking and fading above and below it. A
 * drag builds up a pixel offset, and each time it passes half a row spacing the selection steps by
 * one. Without looping this moves selectedIndex; in loop mode the list itself rotates while the
 * index stays put. On release a Timer ticks every 10 ms and posts to a Handler, which walks the
 * offset back to zero and then reports the selected string. Sizes come from onMeasure, so nothing
 * is drawn before the first measure.
 */
package com.selvavia.jxc.app.ui.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.selvavia.jxc.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DatePickerView extends View {
    private Context context;
    /**
     * The list being shown, kept as the same object passed to setData; in loop mode it is
     * reordered in place.
     */
    private List<String> items;
    private OnSelectListener listener;

    private Timer timer;
    private ScrollTask scrollTask;

    private Paint centerPaint;
    private Paint otherPaint;

    private int viewWidth;
    private int viewHeight;

    private boolean isLoop = true;

    private float maxItemHeight = 80;
    private float itemHeight = 40;
    private float maxAlpha = 255;
    private float minAlpha = 120;

    private float lastTouchY;
    /**
     * Pixel distance the center entry is dragged from the vertical center, positive downward. It
     * stays within about half a row spacing while dragging and is driven back to zero after
     * release.
     */
    private float offset = 0.0f;
    /**
     * Row spacing is SPACING_FACTOR times itemHeight; OFFSET_STEP is the number of pixels each 10
     * ms settle tick removes from offset.
     */
    public static final float SPACING_FACTOR = 2.8f;
    public static final float OFFSET_STEP = 10f;
    /**
     * Index of the centered entry: fixed while the list rotates in loop mode, and moving over a
     * fixed list otherwise.
     */
    private int selectedIndex;
    private boolean measured = false;
    private boolean canScroll = true;

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Bound to the Looper of the thread that creates the view, so each settle tick changes offset
     * and calls invalidate off the Timer thread. Example: an offset of 25 becomes 15, then 5, then
     * snaps to 0.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (Math.abs(offset) < OFFSET_STEP) {
                offset = 0;
                // Messages queued before the task was cancelled still arrive; the null check makes
                // the listener fire only once per settle.
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    notifySelected();
                }
            } else {
                //向中心滚动
                offset -= ((offset / Math.abs(offset)) * OFFSET_STEP);
            }
            invalidate();
        }
    };

    /**
     * Loop mode only: the entry just above the center slides into selectedIndex. Example:
     * [a,b,c,d,e] with index 2 shows c; afterwards the list is [e,a,b,c,d] and shows b.
     */
    private void shiftLastToFirst() {
        if (isLoop) {
            String lastItem = items.get(items.size() - 1);
            items.remove(items.size() - 1);
            items.add(0, lastItem);
        }
    }

    private void shiftFirstToLast() {
        if (isLoop) {
            String firstItem = items.get(0);
            items.remove(0);
            items.add(firstItem);
        }
    }

    private void notifySelected() {
        if (listener != null) {
            listener.onSelect(items.get(selectedIndex));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // With scrolling disabled the event is reported as unhandled and never reaches
        // onTouchEvent.
        return canScroll && super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (measured) {
            drawCenter(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // 确定中部字体最大值
        maxItemHeight = (viewHeight / 7.0f);
        // itemHeight is the smallest text size. Example: a 700 px tall view gives a largest size
        // of 100 and a smallest of about 45.5.
        itemHeight = maxItemHeight / 2.2f;
        measured = true;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onActionDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastTouchY;
                // Past half a row spacing the selection steps, and offset shifts by one full
                // spacing so the drawing does not jump. Example: with a spacing of about 127.3 the
                // threshold is about 63.6, so an offset of 70 steps and becomes about -57.3.
                if (offset > SPACING_FACTOR * itemHeight / 2) {
                    // At the first entry without looping the step is refused; offset keeps
                    // following the finger, and the release animation pulls it back.
                    if (!isLoop && selectedIndex == 0) {
                        lastTouchY = event.getY();
                        invalidate();
                        break;
                    }
                    if (!isLoop) {
                        selectedIndex--;
                    }
                    shiftLastToFirst();
                    offset -= SPACING_FACTOR * itemHeight;
                } else if (offset < -SPACING_FACTOR * itemHeight / 2) {
                    if (selectedIndex == items.size() - 1) {
                        lastTouchY = event.getY();
                        invalidate();
                        break;
                    }
                    if (!isLoop) {
                        selectedIndex++;
                    }
                    shiftFirstToLast();
                    offset += SPACING_FACTOR * itemHeight;
                }
                // Each move adds only the change since the previous event, so lastTouchY is
                // refreshed on every path.
                lastTouchY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                onActionUp();
                break;
        }
        return true;
    }

    public void setCanScroll(boolean can) {
        canScroll = can;
    }

    /**
     * Initial selection is a quarter of the way down, e.g. 3 for 12 entries.
     */
    public void setData(List<String> list) {
        this.items = list;
        selectedIndex = list.size() / 4;
        invalidate();
    }

    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * In loop mode the list rotates until the chosen entry sits at index size/2, where
     * selectedIndex is left. Example: with 7 entries, index 5 gives distance -2, so
     * shiftFirstToLast runs twice and the entry ends at index 3.
     */
    public void setSelected(int index) {
        this.selectedIndex = index;
        if (isLoop) {
            int distance = (items.size() / 2 - this.selectedIndex);
            if (distance < 0) {
                for (int i = 0; i < -distance; i++) {
                    shiftFirstToLast();
                    this.selectedIndex--;
                }
            } else if (distance > 0) {
                for (int i = 0; i < distance; i++) {
                    shiftLastToFirst();
                    this.selectedIndex++;
                }
            }
        }
        invalidate();
    }

    private void init() {

        // One Timer serves every settle animation; each release schedules a fresh ScrollTask on
        // it.
        timer = new Timer();
        items = new ArrayList<>();
        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(ContextCompat.getColor(context, R.color.textColorPrimary));
        otherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        otherPaint.setStyle(Paint.Style.FILL);
        otherPaint.setTextAlign(Paint.Align.CENTER);
        otherPaint.setColor(ContextCompat.getColor(context, R.color.textColorSecondary));
    }

    private void drawCenter(Canvas canvas) {
        // 中间text的高度范围
        float scale = calcScale(viewHeight / 4.0f, offset);
        // scale is 1 at rest, giving maxItemHeight and alpha 255, and it falls toward itemHeight
        // and alpha 120 as the drag nears a quarter of the view height.
        centerPaint.setTextSize(itemHeight + (maxItemHeight - itemHeight) * scale);
        centerPaint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * scale));
        double x = viewWidth / 2.0;
        double y = (float) (viewHeight / 2.0 + offset);
        Paint.FontMetricsInt fm = centerPaint.getFontMetricsInt();
        // FontMetricsInt.top is negative, so subtracting the mean of bottom and top lowers the
        // baseline until the glyphs are centered on y.
        canvas.drawText(items.get(selectedIndex),
                (float) x,
                (float) (y - (fm.bottom / 2.0 + fm.top / 2.0)),
                centerPaint);

        // Every other entry is drawn; those at least a quarter of the height away get scale 0 and
        // draw at minimum size and alpha.
        for (int i = 1; (selectedIndex - i) >= 0; i++) {
            drawItem(canvas, i, -1);
        }
        for (int i = 1; (selectedIndex + i) < items.size(); i++) {
            drawItem(canvas, i, +1);
        }
    }

    /**
     * Selects the first entry equal to item; with no match nothing changes.
     */
    public void setSelected(String item) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(item)) {
                setSelected(i);
                break;
            }
        }
    }

    private void drawItem(Canvas canvas, int rowNumber, int indexOffset) {
        // Distance from the center equals whole row spacings plus the drag offset, whose sign is
        // flipped for rows above. Example: at a height of 700 with offset 0, row 1 is 127.3 away,
        // scale is 1-(127.3/175)^2 ≈ 0.47, the text size is about 71 and the alpha 183.
        float itemOffset = SPACING_FACTOR * itemHeight * rowNumber + indexOffset * offset;
        float scale = calcScale(viewHeight / 4.0f, itemOffset);
        otherPaint.setTextSize(itemHeight + (maxItemHeight - itemHeight) * scale);
        otherPaint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * scale));
        double x = viewWidth / 2.0;
        double y = (float) (indexOffset * itemOffset + viewHeight / 2.0);
        Paint.FontMetricsInt fm = otherPaint.getFontMetricsInt();
        canvas.drawText(items.get(selectedIndex + indexOffset * rowNumber),
                (float) x,
                (float) (y - (fm.bottom / 2.0 + fm.top / 2.0)),
                otherPaint);
    }

    /**
     * 计算缩放比例
     */
    private float calcScale(float max, float value) {
        // Gives 1 at value 0 and 0.75 at half of max, is clamped to 0 at or beyond max, and
        // ignores the sign.
        float scale = (float) (1 - Math.pow(value / max, 2));
        return scale < 0 ? 0.0f : scale;
    }

    /**
     * 按下
     */
    private void onActionDown(MotionEvent event) {
        // Cancelling a running settle lets the finger take over from the current offset.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = event.getY();
    }

    /**
     * 抬起,滚回中心
     */
    private void onActionUp() {
        // A release with essentially no offset snaps to rest and returns without scheduling a
        // settle or notifying.
        if (Math.abs(offset) < 0.0001) {
            offset = 0;
            return;
        }
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        scrollTask = new ScrollTask(handler);
        timer.schedule(scrollTask, 0, 10);
    }

    /**
     * Runs on the Timer's background thread and only posts an empty message.
     */
    class ScrollTask extends TimerTask {
        Handler handler;

        public ScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }
    }

    /**
     * Receives the text of the centered entry when a settle animation ends.
     */
    public interface OnSelectListener {
        void onSelect(String text);
    }
}
