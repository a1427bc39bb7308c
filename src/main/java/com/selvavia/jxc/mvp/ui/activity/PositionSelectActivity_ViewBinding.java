/*
 * Binds PositionSelectActivity's three selector text views and its address field to views by id.
 * Clicks on the three selectors and on the confirm and cancel buttons are all routed to
 * onViewClicked. The clickable views are kept in fields so unbind can detach their listeners after
 * clearing the activity's fields.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvavia.jxc.R;

public class PositionSelectActivity_ViewBinding implements Unbinder {
  private PositionSelectActivity target;

  /**
   * Held only so unbind can remove the listeners attached in the constructor.
   */
  private View viewStatename;
  private View viewCityname;
  private View viewAdrangename;
  private View viewConfirm;
  private View viewCancel;

  @UiThread
  public PositionSelectActivity_ViewBinding(PositionSelectActivity target) {
    // Searches from the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PositionSelectActivity_ViewBinding(final PositionSelectActivity target, View source) {
    this.target = target;

    View view;
    // The view found here both fills the field and receives the listener. The lookup throws,
    // quoting the description, if the id is absent or the view is not a TextView.
    target.etStatename = Utils.castView(view = Utils.findRequiredView(source, R.id.etStatename, "field 'etStatename' " +
            "and method 'onViewClicked'"), R.id.etStatename, "field 'etStatename'", TextView.class);
    viewStatename = view;
    // The debouncing listener ignores further clicks until the reset it posts to the main thread
    // has run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCityname = Utils.castView(view = Utils.findRequiredView(source, R.id.etCityname, "field 'etCityname' and " +
            "method 'onViewClicked'"), R.id.etCityname, "field 'etCityname'", TextView.class);
    viewCityname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etAdrangename = Utils.castView(view = Utils.findRequiredView(source, R.id.etAdrangename, "field 'etAdrangename' " +
            "and method 'onViewClicked'"), R.id.etAdrangename, "field 'etAdrangename'", TextView.class);
    viewAdrangename = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The address field gets no listener, which matches its absence from onViewClicked's ids.
    target.etAddressname = Utils.findRequiredViewAsType(source, R.id.etAddressname, "field 'etAddressname'", EditText
            .class);
    // The buttons have no field on the activity; only the reference needed to detach the listener
    // is kept.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onViewClicked'");
    viewCancel = view;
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
    PositionSelectActivity target = this.target;
    // target is set to null below, so a second unbind throws instead of touching already-cleared
    // views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etStatename = null;
    target.etCityname = null;
    target.etAdrangename = null;
    target.etAddressname = null;

    // Removing the listeners keeps later clicks from reaching onViewClicked once the activity's
    // fields are null.
    viewStatename.setOnClickListener(null);
    viewStatename = null;
    viewCityname.setOnClickListener(null);
    viewCityname = null;
    viewAdrangename.setOnClickListener(null);
    viewAdrangename = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
