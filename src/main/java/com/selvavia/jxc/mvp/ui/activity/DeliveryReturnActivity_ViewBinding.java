/*
 * Binds DeliveryReturnActivity's list field by id and routes clicks on the confirm button to
 * onViewClicked; unbind undoes both, and the one-argument constructor searches the window's decor
 * view.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvavia.jxc.R;

public class DeliveryReturnActivity_ViewBinding implements Unbinder {
  private DeliveryReturnActivity target;

  private View confirmView;

  @UiThread
  public DeliveryReturnActivity_ViewBinding(DeliveryReturnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryReturnActivity_ViewBinding(final DeliveryReturnActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onViewClicked'");
    // Kept so unbind can detach the click listener from the same view.
    confirmView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap submits once.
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
    DeliveryReturnActivity target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
