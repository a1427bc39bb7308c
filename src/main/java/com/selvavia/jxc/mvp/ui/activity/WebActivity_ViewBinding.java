/*
 * Binds WebActivity's views by id into its fields and routes clicks on the share and back views to
 * its onViewClicked; unbind reverses this. A lookup throws an exception naming the field or method
 * when a required view is missing from the layout.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvavia.jxc.R;

/**
 * Binds the title bar, the progress bar and the web view of WebActivity; the back and share
 * buttons route to onViewClicked.
 */
public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View shareView;
  private View backView;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // Views are looked up under the activity's decor view, which holds its whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
    // The share view is both a field and a click source. shareView keeps it so that unbind can
    // remove the listener.
    View view = Utils.findRequiredView(source, R.id.toolbar_share, "field 'tbShare' and method 'onViewClicked'");
    target.tbShare = Utils.castView(view, R.id.toolbar_share, "field 'tbShare'", RelativeLayout.class);
    shareView = view;
    // The debouncing listener ignores a further click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pbProcess, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.flTitle, "field 'flTitle'", FrameLayout.class);
    // The back view has no field, only a click handler, so backView is the only reference kept to
    // it.
    view = Utils.findRequiredView(source, R.id.rl_toolbar_back, "method 'onViewClicked'");
    backView = view;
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
    WebActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tbShare = null;
    target.progressBar = null;
    target.webView = null;
    target.flTitle = null;

    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
