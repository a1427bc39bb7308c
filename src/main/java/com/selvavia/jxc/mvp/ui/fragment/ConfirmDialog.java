package com.selvavia.jxc.mvp.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.selvavia.jxc.R;

/**
 * Asks the user to confirm a message. The listener gets true for 确定 and false for 取消 (or back);
 * the dialog closes when it returns true.
 */
public class ConfirmDialog extends DialogFragment {

    private static final String ARG_MESSAGE = "message";

    private OnConfirmListener listener;

    public static ConfirmDialog newInstance(String message, OnConfirmListener listener) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        dialog.setArguments(args);
        // The listener is kept in a field, not in the arguments. A fragment re-created by the
        // system has none, so its buttons only close it and back reports nothing.
        dialog.listener = listener;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // No button handlers are set here; onStart sets them, so the builder's auto-close never
        // runs.
        return new AlertDialog.Builder(requireContext())
                .setMessage(getArguments().getString(ARG_MESSAGE))
                .setPositiveButton(R.string.confirm, null)
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // the buttons answer here rather than through the builder, so the dialog stays open
        // unless the listener says it is done
        AlertDialog dialog = (AlertDialog) getDialog();
        // getButton returns the buttons only once the dialog is shown, which super.onStart does,
        // so this must follow it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> answer(true));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> answer(false));
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Back or a touch outside reports false. The dialog closes whatever the listener returns.
        super.onCancel(dialog);
        if (listener != null) {
            listener.onConfirm(false);
        }
    }

    private void answer(boolean confirm) {
        // Without a listener, either button simply closes the dialog.
        if (listener == null || listener.onConfirm(confirm)) {
            dismiss();
        }
    }

    public interface OnConfirmListener {
        /** Returns true when the dialog may close. */
        boolean onConfirm(boolean confirm);
    }
}
