/*
 * Connects ModifyDeptActivity to its layout by storing the name field, logo frame and logo image
 * in the activity's fields. Confirm-button clicks are sent to onViewClicked. Each lookup is
 * required, so a missing id or wrong type throws an exception naming the field. unbind clears
 * everything once and throws if called again.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvavia.jxc.R;

public class ModifyDeptActivity_ViewBinding implements Unbinder {
  private ModifyDeptActivity target;

  private View btnConfirmView;

  @UiThread
  public ModifyDeptActivity_ViewBinding(ModifyDeptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyDeptActivity_ViewBinding(final ModifyDeptActivity target, View source) {
    this.target = target;

    View view;
    target.etDeptname = Utils.findRequiredViewAsType(source, R.id.etDeptname, "field 'etDeptname'", EditText.class);
    target.rlLogoFrame = Utils.findRequiredViewAsType(source, R.id.rlLogoFrame, "field 'rlLogoFrame'", RelativeLayout.class);
    target.ivDeptlogo = Utils.findRequiredViewAsType(source, R.id.ivDeptlogo, "field 'ivDeptlogo'", ImageView.class);
    // The button has no field on the activity. The found view is held here only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onViewClicked'");
    btnConfirmView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyDeptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind hit the check above.
    this.target = null;

    target.etDeptname = null;
    target.rlLogoFrame = null;
    target.ivDeptlogo = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
