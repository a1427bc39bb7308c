package com.selvavia.jxc.app.ui;

import android.view.View;

/**
 * A click listener whose subclasses handle the click in onViewClick.
 */
public abstract class DeleteClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // Every click goes straight to onViewClick; nothing is filtered or debounced here.
        onViewClick(v);
    }

    public abstract void onViewClick(View v);
}
