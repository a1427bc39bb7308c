/*
 * Shows a two-row dialog for the video source and maps the tapped row to a type code for the
 * listener given to newInstance. The cancel button and dismissing the dialog both end in onCancel.
 * The listener is held in a plain field rather than in the arguments, so each callback checks it
 * for null.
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
 * Asks where a video comes from: onSelect(200) to record one, onSelect(201) to pick one from the
 * gallery, onCancel when the user chooses neither.
 */
public class VideoChooserFragment extends DialogFragment {

    private VideoChooserListener listener;

    public static VideoChooserFragment newInstance(VideoChooserListener listener) {
        VideoChooserFragment fragment = new VideoChooserFragment();
        fragment.listener = listener;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 录像 is 200, 从相册选择视频 201
        String[] items = {getString(R.string.chooser_record_video), getString(R.string.chooser_pick_video)};
        return new AlertDialog.Builder(requireContext())
                .setItems(items, (dialog, which) -> {
                    if (listener != null) {
                        // Row 0 maps to 200 and any other row to 201; with only two rows, that
                        // means row 1.
                        listener.onSelect(which == 0 ? 200 : 201);
                    }
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> onCancel(dialog))
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // DialogFragment's own cancel handling runs first; the cancel button also routes here, so
        // the listener hears of both in one place.
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }

    public interface VideoChooserListener {
        void onSelect(int type);

        void onCancel();
    }
}
