/*
 * Binds the sort screen's list, letter side bar and search view to the activity's fields by id. A
 * required view that is missing makes the constructor throw. unbind clears the fields and the
 * stored activity, so it can run only once.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvavia.jxc.R;
import com.xp.wavesidebar.WaveSideBar;

public class DeliveryAddressSortActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws.
   */
  private DeliveryAddressSortActivity target;

  @UiThread
  public DeliveryAddressSortActivity_ViewBinding(DeliveryAddressSortActivity target) {
    // The decor view is the lookup root, so this constructor must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryAddressSortActivity_ViewBinding(DeliveryAddressSortActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", WaveSideBar.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.sv_toolbar_search, "field 'mSearchView'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryAddressSortActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to these views.
    target.rvList = null;
    target.mSideBar = null;
    target.mSearchView = null;
  }
}
