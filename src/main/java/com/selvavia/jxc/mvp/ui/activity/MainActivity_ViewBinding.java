/*
 * Connects a MainActivity to its layout by finding the bottom navigation bar, the title text and
 * two image buttons and storing them in the activity's fields. Clicks on both images go to the
 * activity's single onViewClick handler. Each lookup is required, so a missing id or wrong view
 * type throws an exception naming the field. unbind reverses every step and refuses a second call.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.selvavia.jxc.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View ivMessageView;

  private View ivScanView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searching from the decor view finds any id in the whole window, not just in the content
    // area.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bnbMain, "field 'bottomNavigationBar'", BottomNavigationBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
    // ivMessage and ivScan share one handler, which receives the clicked view so it can tell the
    // two apart by id.
    view = Utils.findRequiredView(source, R.id.ivMessage, "field 'ivMessage' and method 'onViewClick'");
    target.ivMessage = Utils.castView(view, R.id.ivMessage, "field 'ivMessage'", ImageView.class);
    // The view is kept here so unbind can still detach its listener after the activity's field has
    // been nulled.
    ivMessageView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onViewClick'");
    target.ivScan = Utils.castView(view, R.id.ivScan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A null target means unbind already ran. Clearing it below makes any second call fail here
    // instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigationBar = null;
    target.tvTitle = null;
    target.ivMessage = null;
    target.ivScan = null;

    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
