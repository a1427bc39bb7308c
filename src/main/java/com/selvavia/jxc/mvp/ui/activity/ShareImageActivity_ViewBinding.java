/*
 * Binds ShareImageActivity's preview image and its two share buttons to the inflated layout, and
 * clears them in unbind. The constructor writes each required view into the target's fields. It
 * gives both buttons a debounced listener that forwards to onViewClicked, so rapid repeat taps are
 * filtered before the activity disables the button. unbind nulls the fields, removes both
 * listeners and throws if the bindings were already cleared.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvavia.jxc.R;

public class ShareImageActivity_ViewBinding implements Unbinder {
  private ShareImageActivity target;

  private View weixinView;
  private View weixinCircleView;

  @UiThread
  public ShareImageActivity_ViewBinding(ShareImageActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareImageActivity_ViewBinding(final ShareImageActivity target, View source) {
    this.target = target;

    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.btnWeixin, "field 'btnWeixin' and method 'onViewClicked'");
    target.btnWeixin = Utils.castView(view, R.id.btnWeixin, "field 'btnWeixin'", LinearLayout.class);
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // The second button keeps its own saved view reference, so unbind can remove its listener
    // separately from the first.
    View view2 = Utils.findRequiredView(source, R.id.btnWeixinCircle,
        "field 'btnWeixinCircle' and method 'onViewClicked'");
    target.btnWeixinCircle = Utils.castView(view2, R.id.btnWeixinCircle, "field 'btnWeixinCircle'", LinearLayout.class);
    weixinCircleView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareImageActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShare = null;
    target.btnWeixin = null;
    target.btnWeixinCircle = null;

    weixinView.setOnClickListener(null);
    weixinView = null;

    weixinCircleView.setOnClickListener(null);
    weixinCircleView = null;
  }
}
