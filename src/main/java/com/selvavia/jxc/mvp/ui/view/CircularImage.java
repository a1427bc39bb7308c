/*
 * Creates the mask bitmap for this MaskImageView subclass. It draws a filled black oval that fills
 * a bitmap the size of the view, so a square view gets a circle and a non-square view gets an
 * ellipse.
 */
package com.selvavia.jxc.mvp.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * 圆形图片
 */
public class CircularImage extends MaskImageView {
    public CircularImage(Context context) {
        super(context);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public Bitmap createMask() {
        // The bitmap takes the view's current size, so the view must already be laid out with a
        // nonzero width and height, because createBitmap rejects a size of zero.
        Bitmap mask = Bitmap.createBitmap(
                getWidth(),
                getHeight(),
                Bitmap.Config.ARGB_8888
        );

        Canvas canvas = new Canvas(mask);
        // Anti-aliasing softens the edge pixels of the oval so its outline is not stair-stepped.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);

        // 画圆
        float width = getWidth();
        float height = getHeight();
        // The oval's bounds are the whole bitmap, so it touches all four edges.
        canvas.drawOval(new RectF(0, 0, width, height), paint);

        return mask;
    }
}
