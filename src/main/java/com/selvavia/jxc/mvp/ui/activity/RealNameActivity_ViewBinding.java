/*
 * Binds RealNameActivity's nine views by id into its fields and sends clicks on the verify and
 * confirm buttons to onViewClicked through debouncing listeners. The two button views are also
 * kept here so unbind can detach their listeners after it has cleared the activity's fields.
 * unbind sets every bound field and every listener reference to null.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvavia.jxc.R;

public class RealNameActivity_ViewBinding implements Unbinder {
  private RealNameActivity target;

  /**
   * Kept apart from target.btnVerify because unbind nulls the activity field first and still needs
   * the view afterwards.
   */
  private View btnVerifyView;
  private View btnConfirmView;

  @UiThread
  public RealNameActivity_ViewBinding(RealNameActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.etVerify, "field 'etVerify'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.etIdNumber, "field 'etIdNumber'", EditText.class);
    // One lookup feeds both the field and the click target, and the description string names both
    // in the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.btnVerify, "field 'btnVerify' and method 'onViewClicked'");
    target.btnVerify = Utils.castView(view, R.id.btnVerify, "field 'btnVerify'", Button.class);
    btnVerifyView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhoneLable = Utils.findRequiredViewAsType(source, R.id.tvPhoneLabel, "field 'tvPhoneLable'", TextView.class);
    target.tvIdNumberLabel = Utils.findRequiredViewAsType(source, R.id.tvIdNumberLabel, "field 'tvIdNumberLabel'", TextView.class);
    target.rlVerify = Utils.findRequiredViewAsType(source, R.id.rlVerify, "field 'rlVerify'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameActivity target = this.target;
    // Calling unbind a second time fails here with IllegalStateException and does not touch the
    // cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etVerify = null;
    target.etName = null;
    target.etIdNumber = null;
    target.btnVerify = null;
    target.btnConfirm = null;
    target.tvPhoneLable = null;
    target.tvIdNumberLabel = null;
    target.rlVerify = null;

    // Removing the listeners drops the buttons' reference to the activity held by the anonymous
    // classes.
    btnVerifyView.setOnClickListener(null);
    btnVerifyView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
