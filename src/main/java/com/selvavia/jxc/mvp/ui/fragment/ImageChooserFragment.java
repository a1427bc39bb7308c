/*
 * Shows a two-row dialog and reports the user's choice to the listener given to newInstance. The
 * tapped row's index goes to onSelect. The cancel button and dismissing the dialog both end in
 * onCancel. The listener is held in a plain field rather than in the arguments, so every callback
 * checks it for null first.
 */
package com.selvavia.jxc.mvp.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.selvavia.jxc.R;

/**
 * Asks where an image comes from: onSelect(0) for the camera, onSelect(1) for the gallery, onCancel
 * when the user chooses neither.
 */
public class ImageChooserFragment extends DialogFragment {

    private ImageChooserListener listener;

    public static ImageChooserFragment newInstance(ImageChooserListener listener) {
        ImageChooserFragment fragment = new ImageChooserFragment();
        fragment.listener = listener;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // the item index is the flag: 0 拍照, 1 从相册选择
        String[] items = {getString(R.string.chooser_take_photo), getString(R.string.chooser_pick_image)};
        // A plain item list closes the dialog after a tap, so onSelect runs at most once each time
        // the dialog is shown.
        return new AlertDialog.Builder(requireContext())
                .setItems(items, (dialog, which) -> {
                    if (listener != null) {
                        listener.onSelect(which);
                    }
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> onCancel(dialog))
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // DialogFragment's own cancel handling runs before the listener hears of it; the cancel
        // button routes here too.
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }

    public interface ImageChooserListener {
        void onSelect(int flag);

        void onCancel();
    }
}
