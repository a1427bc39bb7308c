/*
 * Splits a flat list of menu items into pages of eight for a ViewPager, each page a MenuGridView
 * filled with a slice of the list. Before redrawing, setItems and setNewsSignMap both recompute
 * every item's hasNew flag from newsSignMap, so the two setters can be called in either order.
 * Each notifyDataSetChanged empties the page cache, and getItemPosition returns POSITION_NONE, so
 * the pager rebuilds every page with fresh data. Clicks from every grid are passed on to the
 * single registered listener.
 */
package com.selvavia.jxc.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.selvavia.jxc.mvp.model.entity.main.MenuItemInfo;
import com.selvavia.jxc.mvp.ui.view.MenuGridView;
import com.selvavia.jxc.mvp.ui.view.MenuGridView.MenuGridItem;
import com.selvavia.jxc.mvp.ui.view.MenuGridView.OnMenuItemClickListener;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;
import java.util.Map;

public class MenuPagerAdapter extends PagerAdapter implements OnMenuItemClickListener {
    private Context context;
    /**
     * Holds page views by page index. instantiateItem reuses them, and every data change empties
     * the cache.
     */
    private SparseArray<View> pageViews = new SparseArray<>();
    private List<? extends MenuGridItem> items;
    private OnMenuItemClickListener listener;
    private Map<String, Integer> newsSignMap = null;

    public MenuPagerAdapter(Context context) {
        this(context, null);
    }

    public MenuPagerAdapter(Context context, List<? extends MenuGridItem> items) {
        this.items = items;
        this.context = context;
    }

    /**
     * Each item is cast to MenuItemInfo, so the list must hold only that type. An empty or missing
     * map clears every flag. Otherwise an item gets flag 1 only when its parsed sign code is
     * non-empty and is a key of the map.
     */
    private void refreshHasNew() {
        if (items == null) {
            return;
        }

        if (newsSignMap == null || newsSignMap.size() == 0) {
            for (MenuGridItem item : items) {
                ((MenuItemInfo) item).setHasNew(0);
            }
            return;
        }

        for (MenuGridItem item : items) {
            MenuItemInfo info = (MenuItemInfo) item;
            String code = info.parseNewsBsDataSign();
            if (!StringUtils.isEmpty(code)) {
                if (newsSignMap != null && newsSignMap.containsKey(code)) {
                    info.setHasNew(1);
                } else {
                    info.setHasNew(0);
                }
            } else {
                info.setHasNew(0);
            }
        }
    }

    public List<? extends MenuGridItem> getItems() {
        return items;
    }

    public void setItems(List<? extends MenuGridItem> items) {
        this.items = items;

        refreshHasNew();

        notifyDataSetChanged();
    }

    public void setNewsSignMap(Map<String, Integer> newsSignMap) {
        this.newsSignMap = newsSignMap;

        refreshHasNew();

        notifyDataSetChanged();
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public int getCount() {
        int total = items == null ? 0 : items.size();
        // 每页 8 个菜单项
        return total / 8 + (total % 8 != 0 ? 1 : 0);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int total = items == null ? 0 : items.size();
        List<? extends MenuGridItem> pageItems = null;
        if (total > 0) {
            // Example with 17 items: page 2 gets subList(16, 17), a one-item view backed by items.
            pageItems = items.subList(position * 8, Math.min((position + 1) * 8, total));
        }

        View view = pageViews.get(position);
        if (view == null) {
            MenuGridView gridView = new MenuGridView(context);
            gridView.setBackgroundColor(Color.WHITE);
            gridView.setOnMenuItemClickListener(this);
            view = gridView;
            pageViews.put(position, view);
        }
        ((MenuGridView) view).setData(pageItems);
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // 页面缓存可能已被清空，直接移除传入的页面
        container.removeView((View) object);
    }

    @Override
    public void notifyDataSetChanged() {
        pageViews.clear();

        super.notifyDataSetChanged();
    }

    @Override
    public void onMenuItemClick(MenuGridItem item) {
        if (listener != null) {
            listener.onMenuItemClick(item);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes the pager drop and recreate every page after a data change instead of keeping old
        // pages.
        return POSITION_NONE;
    }
}
