/*
 * Offers two WeChat share targets and, on a tap, sends a web-page message built from the title,
 * description, url and thumbUrl that newInstanceWithThumb stored in the fragment's arguments. The
 * tapped row picks the scene: row 0 is a chat, any other row is the timeline. Building and sending
 * run on a new background thread, because loading the thumbnail through Glide blocks until the
 * image arrives. A failed load is logged, and the message then goes out without thumbData.
 */
package com.selvavia.jxc.mvp.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.selvavia.jxc.R;
import com.selvavia.jxc.app.constant.AppCredentials;
import com.selvavia.jxc.app.utils.BitmapUtils;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import timber.log.Timber;

/**
 * Shares a web page to a WeChat chat or to the timeline: its title, description, link and the
 * thumbnail loaded from thumbUrl (none when that is empty or fails to load).
 */
public class ShareFragment extends DialogFragment {

    /**
     * Width and height in pixels asked of Glide for the thumbnail bitmap.
     */
    private static final int THUMB_SIZE = 120;

    public static ShareFragment newInstanceWithThumb(String title, String desc, String url, String thumbUrl) {
        ShareFragment fragment = new ShareFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("desc", desc);
        args.putString("url", url);
        args.putString("thumbUrl", thumbUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] items = {getString(R.string.share_wx_session), getString(R.string.share_wx_timeline)};
        // The application context is passed because the sending thread can outlive this dialog and
        // its activity.
        return new AlertDialog.Builder(requireContext())
                .setItems(items, (dialog, which) -> share(requireContext().getApplicationContext(), getArguments(),
                        which == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline))
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    private static void share(final Context context, final Bundle args, final int scene) {
        // the thumbnail is loaded off the main thread
        new Thread(() -> {
            WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(args.getString("url")));
            msg.title = args.getString("title");
            msg.description = args.getString("desc");
            String thumbUrl = args.getString("thumbUrl");
            // An empty or missing thumbUrl skips loading altogether.
            if (!TextUtils.isEmpty(thumbUrl)) {
                try {
                    // submit(...).get() waits on this thread for the bitmap; any failure, such as
                    // a bad url, lands in the catch below and only the thumbnail is lost.
                    Bitmap thumb = Glide.with(context).asBitmap().load(thumbUrl).submit(THUMB_SIZE, THUMB_SIZE).get();
                    msg.thumbData = BitmapUtils.toByteArray(thumb, false);
                } catch (Exception e) {
                    Timber.e(e, "分享缩略图加载失败");
                }
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Tags each request with the current time in milliseconds appended to "webpage".
            req.transaction = "webpage" + System.currentTimeMillis();
            req.message = msg;
            req.scene = scene;
            // A new API object is made for each share with the app id, and sendReq hands the
            // request over to WeChat.
            WXAPIFactory.createWXAPI(context, AppCredentials.WX_APP_ID, false).sendReq(req);
        }).start();
    }
}
