/*
 * Looks up iv_showimg under the decor view or a given root and assigns it to ivShow, failing if it
 * is missing or is not an ImageView. unbind clears that reference and throws if called a second
 * time.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvavia.jxc.R;

public class RichengImageActivity_ViewBinding implements Unbinder {
  private RichengImageActivity target;

  @UiThread
  public RichengImageActivity_ViewBinding(RichengImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RichengImageActivity_ViewBinding(RichengImageActivity target, View source) {
    this.target = target;

    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_showimg, "field 'ivShow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RichengImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShow = null;
  }
}
