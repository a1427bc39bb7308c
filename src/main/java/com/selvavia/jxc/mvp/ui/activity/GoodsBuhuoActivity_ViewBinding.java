/*
 * Looks up the list and refresh container of GoodsBuhuoActivity and writes them into its fields.
 * unbind() clears them, and a second unbind() throws.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.selvavia.jxc.R;

/**
 * Holds the activity only between binding and unbind().
 */
public class GoodsBuhuoActivity_ViewBinding implements Unbinder {
  private GoodsBuhuoActivity target;

  @UiThread
  public GoodsBuhuoActivity_ViewBinding(GoodsBuhuoActivity target) {
    // Searching from the window's decor view covers the whole content view set from the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsBuhuoActivity_ViewBinding(GoodsBuhuoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the fields are
    // never left null after binding.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.erlContent = Utils.findRequiredViewAsType(source, R.id.erlContainer, "field 'erlContent'", EasyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsBuhuoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.erlContent = null;
  }
}
