/*
 * Connects RichengListActivity's view fields and its toolbar add button to the inflated layout,
 * and undoes that in unbind. The constructor looks up each required view by id, writes it into the
 * target's fields, and routes debounced clicks on the add button to onViewClicked. unbind clears
 * those fields and the listener and may be called only once.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.selvavia.jxc.R;

public class RichengListActivity_ViewBinding implements Unbinder {
  private RichengListActivity target;

  private View toolbarAddView;

  @UiThread
  public RichengListActivity_ViewBinding(RichengListActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RichengListActivity_ViewBinding(final RichengListActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.erlContent = Utils.findRequiredViewAsType(source, R.id.erlContainer, "field 'erlContent'", EasyRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_toobar_add, "field 'toolbarAdd' and method 'onViewClicked'");
    target.toolbarAdd = Utils.castView(view, R.id.iv_toobar_add, "field 'toolbarAdd'", ImageView.class);
    toolbarAddView = view;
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
    RichengListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.erlContent = null;
    target.toolbarAdd = null;

    toolbarAddView.setOnClickListener(null);
    toolbarAddView = null;
  }
}
