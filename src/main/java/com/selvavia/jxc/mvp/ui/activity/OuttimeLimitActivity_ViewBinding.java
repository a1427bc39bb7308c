/*
 * Assigns an OuttimeLimitActivity's list, refresh layout and search view fields from views found
 * by id, and sets those fields back to null on unbind.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.selvavia.jxc.R;

public class OuttimeLimitActivity_ViewBinding implements Unbinder {
  private OuttimeLimitActivity activity;

  @UiThread
  public OuttimeLimitActivity_ViewBinding(OuttimeLimitActivity activity) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this binding is created.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public OuttimeLimitActivity_ViewBinding(OuttimeLimitActivity activity, View source) {
    this.activity = activity;

    activity.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    // erlContent is filled from the erlContainer id, not from an id matching the field name. Like
    // each lookup here, it throws, quoting the field, if the id is missing or the view has another
    // type.
    activity.erlContent = Utils.findRequiredViewAsType(source, R.id.erlContainer, "field 'erlContent'", EasyRefreshLayout
            .class);
    activity.mSearchView = Utils.findRequiredViewAsType(source, R.id.sv_toolbar_search, "field 'mSearchView'", SearchView
            .class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OuttimeLimitActivity target = activity;
    // Because activity is set to null below, a second unbind always throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    activity = null;

    target.rvList = null;
    target.erlContent = null;
    target.mSearchView = null;
  }
}
