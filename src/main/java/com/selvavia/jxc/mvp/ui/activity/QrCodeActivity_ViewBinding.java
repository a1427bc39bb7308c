/*
 * Assigns QrCodeActivity's image and name views by id and sets those fields back to null on
 * unbind.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvavia.jxc.R;

public class QrCodeActivity_ViewBinding implements Unbinder {
  private QrCodeActivity activity;

  @UiThread
  public QrCodeActivity_ViewBinding(QrCodeActivity activity) {
    // Searches from the decor view, so this must run after setContentView.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeActivity_ViewBinding(QrCodeActivity activity, View source) {
    this.activity = activity;

    activity.ivQRCode = Utils.findRequiredViewAsType(source, R.id.ivQRCode, "field 'ivQRCode'", ImageView.class);
    activity.tvCnName = Utils.findRequiredViewAsType(source, R.id.tvCnName, "field 'tvCnName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeActivity target = activity;
    // The first call sets activity to null, so unbinding twice throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    activity = null;

    target.ivQRCode = null;
    target.tvCnName = null;
  }
}
