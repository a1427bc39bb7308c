/*
 * Binds MenuItemInfo entries to item_list_menu rows: the title goes into tvTitle, and Glide loads
 * the icon into ivIcon with the shared icon options. The adapter starts empty and receives its
 * data later through the base adapter.
 */
package com.selvavia.jxc.mvp.ui.adapter;

import android.widget.ImageView;

import com.selvavia.jxc.R;
import com.selvavia.jxc.app.ui.ImageOptions;
import com.selvavia.jxc.mvp.model.entity.main.MenuItemInfo;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   : 菜单列表
 * </pre>
 */
public class MenuListAdapter extends BaseQuickAdapter<MenuItemInfo, BaseViewHolder> {

    public MenuListAdapter() {
        // Starts with an empty mutable list rather than null.
        super(R.layout.item_list_menu, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuItemInfo item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        Glide.with(mContext).load(item.getIconDisplay()).apply(ImageOptions.iconOptions).into((ImageView) helper.getView(R.id.ivIcon));
    }
}
