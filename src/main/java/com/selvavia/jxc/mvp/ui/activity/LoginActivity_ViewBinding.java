/*
 * Connects the login layout to LoginActivity. Two EditText fields are stored in the activity, and
 * five views each get a click listener that forwards the clicked view to the activity's
 * onViewClicked, which must tell them apart. Each clickable view is also kept here so that
 * unbind() can remove its listener and drop the reference.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvavia.jxc.R;

/**
 * Binds the name and password fields and the five clickable views of the login screen to
 * onViewClicked; unbind() undoes them.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept for unbind(), which needs the same view instance to detach its listener.
   */
  private View btnLoginView;

  private View ivWeixinView;

  private View tvForgetView;

  private View ivScanView;

  private View tvRegisterView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'tvName'", EditText.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'tvPassword'", EditText.class);
    // bindClick installs the listener and returns the view, so each field holds exactly the view
    // that must be detached later.
    btnLoginView = bindClick(target, source, R.id.btnLogin);
    ivWeixinView = bindClick(target, source, R.id.ivWeixin);
    tvForgetView = bindClick(target, source, R.id.tvForget);
    ivScanView = bindClick(target, source, R.id.ivScan);
    tvRegisterView = bindClick(target, source, R.id.tvRegister);
  }

  /**
   * Shared by all five clickable views; findRequiredView throws if the id is not in the layout.
   */
  private static View bindClick(final LoginActivity target, View source, int id) {
    View view = Utils.findRequiredView(source, id, "method 'onViewClicked'");
    // ButterKnife's DebouncingOnClickListener filters clicks that come in very quick succession
    // before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return view;
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPassword = null;

    // Removing each listener drops its reference to the old activity before the view field is
    // cleared.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    ivWeixinView.setOnClickListener(null);
    ivWeixinView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
