/*
 * Looks up the list and refresh container of GlassOrderActivity in a view tree and stores them in
 * its fields. unbind() clears them again, and binding must happen before the activity uses those
 * fields.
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
 * Binds the list and the refresh container of GlassOrderActivity.
 */
public class GlassOrderActivity_ViewBinding implements Unbinder {
  private GlassOrderActivity target;

  @UiThread
  public GlassOrderActivity_ViewBinding(GlassOrderActivity target) {
    // The window's decor view is the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GlassOrderActivity_ViewBinding(GlassOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout without either view fails at bind time.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.erlContent = Utils.findRequiredViewAsType(source, R.id.erlContainer, "field 'erlContent'", EasyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlassOrderActivity target = this.target;
    // unbind() works once: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.erlContent = null;
  }
}
