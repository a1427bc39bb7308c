/*
 * Connects GoodsRequestActivity's list and search fields to their views and sends confirm-button
 * clicks to onViewClicked; unbind detaches them again.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvavia.jxc.R;

public class GoodsRequestActivity_ViewBinding implements Unbinder {
  private GoodsRequestActivity target;

  private View btnConfirmView;

  @UiThread
  public GoodsRequestActivity_ViewBinding(GoodsRequestActivity target) {
    // Uses the window's decor view as root, so views are looked up in the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsRequestActivity_ViewBinding(final GoodsRequestActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.rvListSearch = Utils.findRequiredViewAsType(source, R.id.rvListSearch, "field 'rvListSearch'", RecyclerView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.sv_toolbar_search, "field 'mSearchView'", SearchView.class);
    // The button is kept in a field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onViewClicked'");
    btnConfirmView = view;
    // The debouncing listener ignores a second tap in quick succession, so one press does not
    // confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsRequestActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.rvListSearch = null;
    target.mSearchView = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
