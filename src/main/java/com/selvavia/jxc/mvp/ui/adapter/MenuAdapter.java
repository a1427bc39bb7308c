/*
 * Shows each MenuItemInfo as an item_main_menu cell. Glide loads the item's icon source with the
 * shared icon options into ivIcon, and the title goes into tvTitle.
 */
package com.selvavia.jxc.mvp.ui.adapter;

import android.widget.ImageView;

import com.selvavia.jxc.R;
import com.selvavia.jxc.app.ui.ImageOptions;
import com.selvavia.jxc.mvp.model.entity.main.MenuItemInfo;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MenuAdapter extends BaseQuickAdapter<MenuItemInfo, BaseViewHolder> {

    public MenuAdapter(List<MenuItemInfo> data) {
        super(R.layout.item_main_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuItemInfo item) {
        // Loading through Glide on every bind replaces the image that a recycled cell still shows.
        Glide.with(mContext).load(item.getIconDisplay()).apply(ImageOptions.iconOptions).into((ImageView) helper.getView(R.id.ivIcon));
        helper.setText(R.id.tvTitle, item.getTitle());
    }
}
