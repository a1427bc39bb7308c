package com.selvavia.jxc.app.ui;

import android.app.ProgressDialog;
import android.content.Context;

import javax.inject.Inject;

/**
 * The loading dialog of a screen: showMessage shows it with a message, dismissDialog hides it, and
 * release hides it for good when the screen goes away (calling it again does nothing).
 */
public class DialogManager {

    private final Context context;

    private ProgressDialog dialog;

    @Inject
    public DialogManager(Context context) {
        this.context = context;
    }

    public void showMessage(String message) {
        if (dialog == null) {
            // The dialog is created once and reused; later calls only replace the message and do
            // not show an already visible dialog again.
            dialog = new ProgressDialog(context);
            // Touching outside the dialog does not close it.
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.setMessage(message);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void release() {
        dismissDialog();
        // Dropping the reference makes a later showMessage build a fresh dialog.
        dialog = null;
    }
}
