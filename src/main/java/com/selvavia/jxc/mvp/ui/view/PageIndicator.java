/*
 * Shows the page position as a horizontal row of dot views. setTotal decides how many dots exist,
 * and setCurrent decides which dot gets the solid background while the others get the ring. Both
 * go through refreshDots, which adds or removes dots at the end to match total and then restyles
 * every dot. Set the total first, because setCurrent clamps against the total held at the time of
 * the call.
 */
package com.selvavia.jxc.mvp.ui.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.selvavia.jxc.R;
import com.blankj.utilcode.util.SizeUtils;

/**
 * 绘制分页指示器的控件
 */
public class PageIndicator extends LinearLayout {

    /**
     * Number of dots; kept at zero or above.
     */
    private int total = 0;
    /**
     * Zero-based index of the selected dot; it can be -1 when total is 0, and then no dot is
     * solid.
     */
    private int current = 0;

    public PageIndicator(Context context) {
        super(context);
        init(context);
    }

    public PageIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PageIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PageIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context){
        setOrientation(HORIZONTAL);

        // Padding is 4dp on the left and right and 2dp on the top and bottom.
        int dotSpace = SizeUtils.dp2px(2);
        int vSpace = SizeUtils.dp2px(4);
        setPadding(vSpace, dotSpace, vSpace, dotSpace);

        setGravity(Gravity.CENTER);
    }

    public void setCurrent(int current){
        if (current < 0){
            current = 0;
        }
        // With total 3, setCurrent(5) gives 2; with total 0, the first clamp gives 0 and this one
        // then gives -1.
        if (current >= total){
            current = total - 1;
        }

        this.current = current;
        this.refreshDots();
    }

    public void setTotal(int total){
        if (total < 0){
            total = 0;
        }

        // An unchanged total skips the rebuild. current is not clamped again here, so a current of
        // 4 with a new total of 3 leaves no dot solid.
        if (total == this.total){
            return;
        }

        this.total = total;
        this.refreshDots();
        requestLayout();
    }

    private void refreshDots(){
        int origCount = getChildCount();

        boolean changed = false;
        if (total < origCount){
            // Dots are removed from the end; going from 5 dots to 3 removes index 4 and then index
            // 3.
            for (int i = origCount; i > total; i--){
                removeViewAt(i - 1);
            }

            changed = true;
        }else if (total > origCount){
            // Each new dot is 5dp square with a 2dp margin on each side, so the dots sit 9dp
            // apart.
            int dotSize = SizeUtils.dp2px(5);
            int dotGap = SizeUtils.dp2px(2);
            for (int i = origCount; i < total; i++){
                View v = new View(getContext());
                LayoutParams lp = new LayoutParams(dotSize, dotSize);
                lp.leftMargin = dotGap;
                lp.rightMargin = dotGap;
                v.setLayoutParams(lp);
                addView(v);
            }
            changed = true;
        }

        // Every dot is restyled, because current may change while the count stays the same.
        origCount = getChildCount();
        for (int i = 0; i < origCount; i++){
            View v = getChildAt(i);
            if (i == current) {
                v.setBackgroundResource(R.drawable.bg_common_dot_solid);
            }else{
                v.setBackgroundResource(R.drawable.bg_common_dot_ring);
            }
        }

        if (changed){
            requestLayout();
        }
    }
}
