/*
 * A vertical menu grid built from a fixed layout with two rows; every child of those rows becomes
 * one clickable cell, kept in order in itemViews. setData stores a list of MenuGridItem, binds
 * item i to cell i and clears the cells past the end of the list. A click is mapped back to its
 * cell index, and when that index has data and a listener is set, the listener gets the matching
 * item. Each cell must contain views tagged ivIcon, tvTitle and tvHas.
 */
package com.selvavia.jxc.mvp.ui.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvavia.jxc.R;

import java.util.ArrayList;
import java.util.List;

public class MenuGridView extends LinearLayout implements View.OnClickListener {
    /**
     * Cells in display order, first row left to right and then the second row, so a cell's index
     * here is the index of its item in items.
     */
    private List<ViewGroup> itemViews = new ArrayList<>();
    /**
     * Stays null until setData is called; null is treated as an empty list.
     */
    private List<? extends MenuGridItem> items;
    private OnMenuItemClickListener listener;

    public MenuGridView(Context context) {
        super(context);
        init(context);
    }

    public MenuGridView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MenuGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MenuGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Every constructor calls this, so the cells are collected and wired however the view is
     * created.
     */
    private void init(Context context){
        setOrientation(VERTICAL);

        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the rows are added straight into this view and findViewById
        // below can find them.
        inflater.inflate(R.layout.view_main_index_menu, this, true);

        LinearLayout llLine1 = (LinearLayout) findViewById(R.id.llLine1);
        int cLine1 = llLine1.getChildCount();
        for (int i = 0; i < cLine1; i++){
            // Each row child is cast to ViewGroup, so the layout may hold only ViewGroup cells in
            // these rows.
            ViewGroup v = ((ViewGroup)llLine1.getChildAt(i));
            itemViews.add(v);
            v.setFocusable(true);
            v.setOnClickListener(this);
        }

        LinearLayout llLine2 = (LinearLayout) findViewById(R.id.llLine2);
        int cLine2 = llLine2.getChildCount();
        for (int i = 0; i < cLine2; i++){
            ViewGroup v = ((ViewGroup)llLine2.getChildAt(i));
            itemViews.add(v);
            v.setFocusable(true);
            v.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // The cell is matched by identity; -1 means the clicked view is not one of the cells.
        int index = -1;
        int count = itemViews.size();
        for (int i = 0; i < count; i++){
            View tmp = itemViews.get(i);
            if (tmp == v){
                index = i;
                break;
            }
        }

        // The index must also be below the item count; with 5 items, a click on the sixth cell
        // (index 5) is ignored because that cell was cleared and has no data.
        if (index > -1 && listener != null && index < (items == null ? 0 : items.size())){
            listener.onMenuItemClick(items.get(index));
        }
    }

    /**
     * 绑定数据
     * @param items 菜单数据
     */
    public void setData(List<? extends MenuGridItem> items){
        // The list is kept as given, and clicks read items from it when they happen.
        this.items = items;
        timber.log.Timber.i("设置数据：%d", items.size());

        bindItems();
        invalidate();
        requestLayout();
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener){
        this.listener = listener;
    }

    /**
     * 绑定并显示数据，如果 items 为 null，则清空选项
     */
    private void bindItems(){
        // A null list gives a count of 0, so every cell is cleared.
        int dataCount = items == null ? 0 : items.size();
        timber.log.Timber.i("绑定数据：%d", dataCount);

        int viewCount = itemViews.size();
        // The loop runs over the cells, not the items, so items beyond the cell count are never
        // shown.
        for (int i = 0; i < viewCount; i++){
            View v = itemViews.get(i);
            if (i < dataCount){
                bindItem(items.get(i), v);
            }else{
                clearItem(v);
            }
        }
    }

    /**
     * 绑定单个数据
     * @param item 数据
     * @param v 目标视图（里面需要包含 tag = ivIcon/tvTitle/tvHas 的控件）
     */
    private void bindItem(MenuGridItem item, View v){
        if (v == null){
            return;
        }

        ViewGroup ll = ((ViewGroup) v);
        ImageView ivIcon = ((ImageView) ll.findViewWithTag("ivIcon"));
        ivIcon.setImageResource(item.getIconId());
        TextView tvTitle = ((TextView) ll.findViewWithTag("tvTitle"));
        String title = item.getTitle();
        // Titles are cut to five characters; a seven-character title keeps only its first five.
        if (title != null && title.length() > 5){
            title = title.substring(0, 5);
        }
        tvTitle.setText(title);
        TextView tvHas = ((TextView) ll.findViewWithTag("tvHas"));

        // Only the value 1 shows the badge; every other value hides it.
        if(item.getHasNew() == 1) {
            tvHas.setVisibility(View.VISIBLE);
        }else{
            tvHas.setVisibility(View.GONE);
        }
    }

    /**
     * 清空单个数据
     * @param v 目标视图
     */
    private void clearItem(View v){
        if (v == null){
            return;
        }

        ViewGroup ll = ((ViewGroup) v);
        ImageView ivIcon = ((ImageView) ll.findViewWithTag("ivIcon"));
        // Resource id 0 removes the current image.
        ivIcon.setImageResource(0);
        TextView tvTitle = ((TextView) ll.findViewWithTag("tvTitle"));
        tvTitle.setText("");

        TextView tvHas = ((TextView) ll.findViewWithTag("tvHas"));
        tvHas.setVisibility(GONE);
    }

    /**
     * Data for one cell: getIconId goes to setImageResource, getTitle fills the text, and
     * getHasNew controls the badge.
     */
    public interface MenuGridItem {
        @IdRes
        int getIconId();
        String getTitle();
        int getHasNew();
        void setHasNew(int has);
    }

    /**
     * Gets the item bound to the cell that was clicked.
     */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(MenuGridItem item);
    }
}
