/*
 * Connects a WxBindActivity to its layout by finding two EditText fields and the login button,
 * forwarding button clicks to onViewClicked, and undoing it all in unbind, which may run only
 * once.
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
 * 微信绑定界面的视图绑定。
 */

public class WxBindActivity_ViewBinding implements Unbinder {
    private WxBindActivity target;

    private View loginButton;

    @UiThread
    public WxBindActivity_ViewBinding(WxBindActivity target) {
        // Searches from the window's decor view, so the three ids must already be in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WxBindActivity_ViewBinding(final WxBindActivity target, View source) {
        this.target = target;

        View view;
        // Throws if etName is missing or not an EditText; the quoted text names the field in that
        // error.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'tvName'", EditText.class);
        target.tvPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'tvPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onViewClicked'");
        loginButton = view;
        // The debouncing listener ignores clicks arriving right after one just handled, so a
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WxBindActivity target = this.target;
        // Throws on a second call, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvPassword = null;

        // Removing the listener drops the button's reference to the anonymous class, which holds
        // target.
        loginButton.setOnClickListener(null);
        loginButton = null;
    }
}
