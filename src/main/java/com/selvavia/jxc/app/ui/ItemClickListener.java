package com.selvavia.jxc.app.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * The item click listener the screens hand to their adapters: a tapped row comes to onItemClick
 * with its data index.
 */
public abstract class ItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Final, so every subclass handles clicks only through onItemClick.
     */
    @Override
    public final void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        onItemClick(adapter, view, position);
    }

    protected abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);
}
