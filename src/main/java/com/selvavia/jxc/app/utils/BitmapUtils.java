package com.selvavia.jxc.app.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.selvavia.jxc.app.constant.AppCredentials;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * The WeChat helpers: whether WeChat is installed, and a bitmap as the bytes of a share thumbnail.
 */
public class BitmapUtils {

    public static boolean isWeixinInstalled(Context context) {
        // A new API object is made on each call; false turns off signature checking.
        return WXAPIFactory.createWXAPI(context, AppCredentials.WX_APP_ID, false).isWXAppInstalled();
    }

    /** The bitmap as JPEG bytes; recycle frees the bitmap afterwards. */
    public static byte[] toByteArray(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality is 90 of 100; JPEG keeps no alpha channel.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        if (recycle) {
            // Recycling comes after compress, so the bytes are already written; the caller must
            // not use the bitmap again.
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
