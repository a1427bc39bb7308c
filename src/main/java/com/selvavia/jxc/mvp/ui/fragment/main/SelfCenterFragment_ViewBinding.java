/*
 * Sets SelfCenterFragment's rvMenu to the view with that id in the inflated layout and clears it
 * on unbind. The lookup fails at once if the view is missing or has another type. A second unbind
 * throws, because the first one clears target.
 */
package com.selvavia.jxc.mvp.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvavia.jxc.R;

public class SelfCenterFragment_ViewBinding implements Unbinder {
    private SelfCenterFragment target;

    @UiThread
    public SelfCenterFragment_ViewBinding(SelfCenterFragment target, View source) {
        this.target = target;

        target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rvMenu, "field 'rvMenu'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelfCenterFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvMenu = null;
    }
}
