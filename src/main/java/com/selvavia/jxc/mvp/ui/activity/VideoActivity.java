package com.selvavia.jxc.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

/**
 * Records a video with the device's camera app and returns RESULT_OK with the video's Uri as the
 * result data; RESULT_CANCELED when there is no camera app or nothing was recorded.
 */
public class VideoActivity extends Activity {

    private static final int REQUEST_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On re-creation the capture is already under way, and its result still arrives in
        // onActivityResult. Returning here avoids a second camera launch.
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // With no app able to record, the caller gets RESULT_CANCELED at once.
        if (intent.resolveActivity(getPackageManager()) == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries a Uri counts as success; anything else is reported as
        // cancelled.
        Uri uri = resultCode == RESULT_OK && data != null ? data.getData() : null;
        setResult(uri == null ? RESULT_CANCELED : RESULT_OK, uri == null ? null : new Intent().setData(uri));
        finish();
    }
}
