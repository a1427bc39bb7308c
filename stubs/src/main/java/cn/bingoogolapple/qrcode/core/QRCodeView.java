// Stand-in for BGAQRCode's QRCodeView (cn.bingoogolapple.qrcode, not served). The camera is a
// device: here it is a frame that can be set (setFrame), shown as the preview; while the camera is on
// and spotting, each frame is decoded and a code found is reported to the delegate, as a scan would.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {
    private final ImageView preview;
    private Delegate delegate;
    private Bitmap frame;
    private boolean cameraOn;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview = new ImageView(context);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        preview.setBackgroundColor(Color.BLACK);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(new ScanBoxView(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** What the camera sees now. */
    public void setFrame(Bitmap frame) {
        this.frame = frame;
        if (cameraOn) {
            preview.setImageBitmap(frame);
        }
        scan();
    }

    public void startCamera() {
        cameraOn = true;
        preview.setImageBitmap(frame);
        scan();
    }

    public void stopCamera() {
        stopSpot();
        cameraOn = false;
        preview.setImageDrawable(null);
    }

    public void startSpotAndShowRect() {
        spotting = true;
        scan();
    }

    public void stopSpot() {
        spotting = false;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    private void scan() {
        if (!cameraOn || !spotting || frame == null) {
            return;
        }
        final String result = decode(frame);
        if (result != null) {
            // reported on the main thread, unless spotting stopped meanwhile
            post(() -> {
                if (spotting && delegate != null) {
                    delegate.onScanQRCodeSuccess(result);
                }
            });
        }
    }

    /** The text of the code in this frame, or null when it holds none. */
    protected abstract String decode(Bitmap frame);

    /**
     * This stub never calls onCameraAmbientBrightnessChanged or onScanQRCodeOpenCameraError;
     * BGAQRCode reports camera brightness changes and camera open failures through them.
     */
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
