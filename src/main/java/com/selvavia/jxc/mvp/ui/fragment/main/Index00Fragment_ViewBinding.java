/*
 * Binds the two list views of Index00Fragment from an inflated layout and clears them again. The
 * constructor looks up rvList and erlContainer, throwing if either is missing or of the wrong
 * type. unbind sets both fields to null and throws on a second call.
 */
package com.selvavia.jxc.mvp.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.selvavia.jxc.R;

public class Index00Fragment_ViewBinding implements Unbinder {
	private Index00Fragment target;

	@UiThread
	public Index00Fragment_ViewBinding(Index00Fragment target, View source) {
		this.target = target;

		target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
		target.erlContent = Utils.findRequiredViewAsType(source, R.id.erlContainer, "field 'erlContent'", EasyRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		Index00Fragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvList = null;
		target.erlContent = null;
	}
}
