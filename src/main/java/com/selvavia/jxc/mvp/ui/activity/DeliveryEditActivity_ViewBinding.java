/*
 * Binds the delivery edit screen's two lists and search view to the activity's fields, and routes
 * clicks on the confirm button to onViewClicked through a debouncing listener. A missing view
 * makes the constructor throw. unbind clears the fields, detaches the listener and drops the
 * activity, so it can run only once.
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

public class DeliveryEditActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws.
   */
  private DeliveryEditActivity target;

  /**
   * Kept only so unbind can detach the confirm listener.
   */
  private View viewBtnConfirm;

  @UiThread
  public DeliveryEditActivity_ViewBinding(DeliveryEditActivity target) {
    // The decor view is the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryEditActivity_ViewBinding(final DeliveryEditActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.rvListSearch = Utils.findRequiredViewAsType(source, R.id.rvListSearch, "field 'rvListSearch'", RecyclerView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.sv_toolbar_search, "field 'mSearchView'", SearchView.class);
    // The button is wired for clicks only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onViewClicked'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.rvListSearch = null;
    target.mSearchView = null;

    // Removing the listener drops the anonymous class that captures the activity.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
