/*
 * Connects RichengEditActivity to its layout. Each field is looked up in the source view tree and
 * cast to its declared type, and each clickable view gets a debouncing listener that forwards to
 * onViewClicked. The clickable views are also kept in private fields so unbind can detach their
 * listeners and drop every reference; unbind may run only once.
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

public class RichengEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private RichengEditActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners, including the confirm,
   * view-image and draw buttons, which have no field in the activity.
   */
  private View viewImageView;

  private View startTimeView;

  private View tipsTimeView;

  private View addressView;

  private View weatherView;

  private View typePublicView;

  private View typeSelfView;

  private View drawImageView;

  private View confirmView;

  /**
   * Binds against the window's decor view, so every id in the activity's content can be found; the
   * layout must already be set.
   */
  @UiThread
  public RichengEditActivity_ViewBinding(RichengEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RichengEditActivity_ViewBinding(final RichengEditActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity field where there
    // is one, remembered, then given its listener.
    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or has the
    // wrong type, so layout ids and field types must stay in step.
    target.edt_customer_value = Utils.findRequiredViewAsType(source, R.id.edt_customer_value, "field 'edt_customer_value'", EditText.class);
    target.edt_richeng_content = Utils.findRequiredViewAsType(source, R.id.edt_richeng_content, "field 'edt_richeng_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_starttime_value, "field 'tv_starttime_value' and method 'onViewClicked'");
    target.tv_starttime_value = Utils.castView(view, R.id.tv_starttime_value, "field 'tv_starttime_value'", TextView.class);
    startTimeView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled on the main thread, then passes the view on so onViewClicked can dispatch by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tipstime_value, "field 'tv_tipstime_value' and method 'onViewClicked'");
    target.tv_tipstime_value = Utils.castView(view, R.id.tv_tipstime_value, "field 'tv_tipstime_value'", TextView.class);
    tipsTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_value, "field 'tv_address_value' and method 'onViewClicked'");
    target.tv_address_value = Utils.castView(view, R.id.tv_address_value, "field 'tv_address_value'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weather_value, "field 'tv_weather_value' and method 'onViewClicked'");
    target.tv_weather_value = Utils.castView(view, R.id.tv_weather_value, "field 'tv_weather_value'", TextView.class);
    weatherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only; it has no click handler.
    target.tv_weather_anquan = Utils.findRequiredViewAsType(source, R.id.tv_weather_anquan, "field 'tv_weather_anquan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_select_type_public, "field 'txt_select_type_public' and method 'onViewClicked'");
    target.txt_select_type_public = Utils.castView(view, R.id.txt_select_type_public, "field 'txt_select_type_public'", TextView.class);
    typePublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_select_type_self, "field 'txt_select_type_self' and method 'onViewClicked'");
    target.txt_select_type_self = Utils.castView(view, R.id.txt_select_type_self, "field 'txt_select_type_self'", TextView.class);
    typeSelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three buttons only route clicks and are not stored in the activity.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnViewImage, "method 'onViewClicked'");
    viewImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDrawImage, "method 'onViewClicked'");
    drawImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RichengEditActivity target = this.target;
    // A second unbind throws instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
    target.edt_customer_value = null;
    target.edt_richeng_content = null;
    target.tv_starttime_value = null;
    target.tv_tipstime_value = null;
    target.tv_address_value = null;
    target.tv_weather_value = null;
    target.tv_weather_anquan = null;
    target.txt_select_type_public = null;
    target.txt_select_type_self = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    tipsTimeView.setOnClickListener(null);
    tipsTimeView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    weatherView.setOnClickListener(null);
    weatherView = null;
    typePublicView.setOnClickListener(null);
    typePublicView = null;
    typeSelfView.setOnClickListener(null);
    typeSelfView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    viewImageView.setOnClickListener(null);
    viewImageView = null;
    drawImageView.setOnClickListener(null);
    drawImageView = null;
  }
}
