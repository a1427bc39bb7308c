// Stand-in for the signature library's drawing screen (android.king.signature, not served): draw
// with a finger, save the drawing as an image file and return its path as the "path" extra.
package android.king.signature;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.king.signature.config.PenConfig;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PaintActivity extends Activity {
    private PaintView paintView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(PenConfig.THEME_COLOR);
        bar.addView(button("取消", v -> finish()));
        bar.addView(button("清除", v -> paintView.clear()));
        bar.addView(button("保存", v -> save()));
        paintView = new PaintView(this, getIntent().getIntExtra("background", Color.WHITE), gridColumns());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(paintView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    /** Columns of the guide grid; 0 for none. */
    protected int gridColumns() {
        return 0;
    }

    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    private void save() {
        if (paintView.path.isEmpty() || paintView.getWidth() == 0) {
            Toast.makeText(this, "请先签名", Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap bitmap = paintView.render(getIntent().getBooleanExtra("crop", false));
        boolean png = "PNG".equalsIgnoreCase(getIntent().getStringExtra("format"));
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File file = new File(dir, "signature_" + System.currentTimeMillis() + (png ? ".png" : ".jpg"));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("path", file.getAbsolutePath()));
        finish();
    }

    static class PaintView extends View {
        final Path path = new Path();
        private final Paint pen = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint gridPaint = new Paint();
        private final int background;
        private final int gridColumns;

        PaintView(Context context, int background, int gridColumns) {
            super(context);
            this.background = background;
            this.gridColumns = gridColumns;
            pen.setColor(Color.BLACK);
            pen.setStyle(Paint.Style.STROKE);
            pen.setStrokeCap(Paint.Cap.ROUND);
            pen.setStrokeJoin(Paint.Join.ROUND);
            pen.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
            gridPaint.setColor(Color.LTGRAY);
        }

        void clear() {
            path.reset();
            invalidate();
        }

        /** The drawing on its background, cut to the strokes when crop. */
        Bitmap render(boolean crop) {
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(background);
            canvas.drawPath(path, pen);
            if (!crop) {
                return bitmap;
            }
            RectF bounds = new RectF();
            path.computeBounds(bounds, true);
            float margin = pen.getStrokeWidth();
            int left = (int) Math.max(0, bounds.left - margin);
            int top = (int) Math.max(0, bounds.top - margin);
            int right = (int) Math.min(getWidth(), bounds.right + margin);
            int bottom = (int) Math.min(getHeight(), bounds.bottom + margin);
            if (right <= left || bottom <= top) {
                return bitmap;
            }
            return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(background);
            if (gridColumns > 0) {
                float cell = (float) getWidth() / gridColumns;
                for (float x = cell; x < getWidth(); x += cell) {
                    canvas.drawLine(x, 0, x, getHeight(), gridPaint);
                }
                for (float y = cell; y < getHeight(); y += cell) {
                    canvas.drawLine(0, y, getWidth(), y, gridPaint);
                }
            }
            canvas.drawPath(path, pen);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    path.moveTo(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    path.lineTo(event.getX(), event.getY());
                    break;
                default:
                    return super.onTouchEvent(event);
            }
            invalidate();
            return true;
        }
    }
}
