/*
 * Binds the address screen's views to the activity's fields and routes clicks on the department
 * field, the person field, and the confirm and cancel buttons to the activity's single
 * onViewClicked handler. The constructor looks up each view by id in the given root and fails at
 * once if one is missing. Each clickable view gets a debouncing listener that forwards the clicked
 * view, so the handler must tell the views apart by id. The clickable views are also kept here so
 * that unbind can detach their listeners later.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvavia.jxc.R;

public class DeliveryAddressActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null means the bindings have already been cleared.
   */
  private DeliveryAddressActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View viewEtDeptname;

  private View viewEtPersonname;

  private View viewBtnConfirm;

  private View viewBtnCancel;

  @UiThread
  public DeliveryAddressActivity_ViewBinding(DeliveryAddressActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryAddressActivity_ViewBinding(final DeliveryAddressActivity target, View source) {
    this.target = target;

    View view;
    target.tvDeptLabel = Utils.findRequiredViewAsType(source, R.id.tvDeptLabel, "field 'tvDeptLabel'", TextView.class);
    // The same view serves as both a field and a click source, so it is found once, then cast and
    // wired; the quoted text appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.etDeptname, "field 'etDeptname' and method 'onViewClicked'");
    target.etDeptname = Utils.castView(view, R.id.etDeptname, "field 'etDeptname'", TextView.class);
    viewEtDeptname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.etPersonname, "field 'etPersonname' and method 'onViewClicked'");
    target.etPersonname = Utils.castView(view, R.id.etPersonname, "field 'etPersonname'", TextView.class);
    viewEtPersonname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The buttons are wired for clicks only and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onViewClicked'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onViewClicked'");
    viewBtnCancel = view;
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
    DeliveryAddressActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeptLabel = null;
    target.etDeptname = null;
    target.etPersonname = null;

    // Detaching the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reference it.
    viewEtDeptname.setOnClickListener(null);
    viewEtDeptname = null;
    viewEtPersonname.setOnClickListener(null);
    viewEtPersonname = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
