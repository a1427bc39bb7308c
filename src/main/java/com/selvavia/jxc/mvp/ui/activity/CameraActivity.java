package com.selvavia.jxc.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Takes a photo with the device's camera app and returns RESULT_OK with the photo's file Uri as the
 * result data; RESULT_CANCELED when there is no camera app or no photo was taken.
 */
public class CameraActivity extends Activity {

    private static final int REQUEST_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the capture request is already running, so it is not launched again.
        // Its result still reaches onActivityResult.
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no app to handle the capture intent, startActivityForResult would throw
        // ActivityNotFoundException.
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
        // without an output file the camera app returns the photo as the "data" extra
        Bitmap photo = resultCode == RESULT_OK && data != null && data.getExtras() != null
                ? (Bitmap) data.getExtras().get("data") : null;
        // The saved image is the small bitmap from the "data" extra, not a full-resolution photo.
        Uri uri = photo == null ? null : save(photo);
        setResult(uri == null ? RESULT_CANCELED : RESULT_OK, uri == null ? null : new Intent().setData(uri));
        finish();
    }

    private Uri save(Bitmap photo) {
        // The file sits in the cache directory, which the system may clear, so the caller should
        // read it soon.
        File file = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // The JPEG quality is 90 on a scale of 0 to 100.
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return Uri.fromFile(file);
        } catch (IOException e) {
            // A write failure gives null, which the caller turns into RESULT_CANCELED.
            return null;
        }
    }
}
