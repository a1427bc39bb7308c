/*
 * Shows an image from the url extra and shares it as an image message through the WX SDK, either
 * to a chat or to the timeline. A button click disables that button and calls shareToWeixin. That
 * method reuses a cached copy named after the url's MD5, or first downloads the image on a
 * background thread. Both paths post to ShareHandler, which on the main thread sends the request
 * or shows a toast and then re-enables both buttons. The screen finishes when a WxShareFinishEvent
 * arrives; it registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvavia.jxc.R;
import com.selvavia.jxc.app.event.WxShareFinishEvent;
import com.selvavia.jxc.app.utils.BitmapUtils;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.app.utils.Md5Utils;
import com.selvavia.jxc.app.utils.RequestHelper;
import com.selvavia.jxc.app.utils.StatusBarUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareImageActivity extends AppCompatActivity {

  /**
   * Side length in pixels of the square thumbnail sent with the message.
   */
  private static final int THUMB_SIZE = 80;

  @BindView(R.id.ivShare)
  ImageView ivShare;
  @BindView(R.id.btnWeixin)
  LinearLayout btnWeixin;
  @BindView(R.id.btnWeixinCircle)
  LinearLayout btnWeixinCircle;

  private IWXAPI wxApi;
  private ShareHandler handler;
  private String url;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main_shareimage);
    StatusBarUtils.setTranslucentStatus(this);
    StatusBarUtils.applyStatusBarStyle(this);
    ButterKnife.bind(this);
    // Created on the main thread, so the handler delivers its messages there; it has to exist
    // before any click posts to it.
    handler = new ShareHandler(this);

    wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
    url = getIntent().getStringExtra("url");
    Glide.with(this).load(url).into(ivShare);
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @OnClick({R.id.btnWeixin, R.id.btnWeixinCircle})
  public void onViewClicked(View view) {
    // Only the clicked button is disabled here; enableButtons later turns both back on, after
    // either a toast or a send.
    view.setEnabled(false);
    switch (view.getId()) {
      case R.id.btnWeixin:
        // Share type 0 selects the chat scene and 1 the timeline, as mapped in sendWxRequest.
        shareToWeixin(0);
        break;
      case R.id.btnWeixinCircle:
        shareToWeixin(1);
        break;
      default:
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onWxShareFinishEvent(WxShareFinishEvent event) {
    finish();
  }

  private void saveAndShare(String imgUrl, final String filename, final int shareType) {
    // The download runs off the main thread, and its results reach the UI only through
    // runOnUiThread or the handler.
    new Thread(() -> {
      final File file = getImageFile(filename);
      RequestHelper.downloadFile(imgUrl, file.getAbsolutePath(), (isSuccess, message) -> {
        if (!isSuccess) {
          postToast("图片保存失败");
        }
        else {
          // Asks the media scanner to index the saved file so that it appears in galleries.
          runOnUiThread(() -> {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
          });
          postShareResult(filename, shareType);
        }
      });
    }).start();
  }

  public static Intent createIntent(Context context, String url) {
    Intent result = new Intent(context, ShareImageActivity.class);
    result.putExtra("url", url);
    return result;
  }

  private void shareToWeixin(final int shareType) {
    // The cache name is the url's MD5 plus .png, so the same url always maps to the same file and
    // later shares skip the download.
    final String filename = Md5Utils.md5(url) + ".png";
    if (!getImageFile(filename).exists()) {
      // 先下载再分享
      saveAndShare(url, filename, shareType);
    }
    else {
      postShareResult(filename, shareType);
    }
  }

  private void sendWxRequest(int shareType, String filename) {
    File file = getImageFile(filename);
    // If the file is missing nothing is sent, but the handler still re-enables the buttons
    // afterwards.
    if (!file.exists()) {
      return;
    }
    Bitmap bmp = ImageUtils.getBitmap(file, 720, 720);
    WXImageObject imgObj = new WXImageObject(bmp);

    WXMediaMessage msg = new WXMediaMessage();
    msg.mediaObject = imgObj;

    // The full bitmap is recycled right after the 80 by 80 thumbnail is scaled from it, so bmp
    // must not be used after this point.
    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
    bmp.recycle();
    msg.thumbData = BitmapUtils.toByteArray(thumbBmp, true);

    SendMessageToWX.Req req = new SendMessageToWX.Req();
    req.transaction = generateTransaction("img");
    req.message = msg;
    req.scene = shareType == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
    wxApi.sendReq(req);
  }

  private String generateTransaction(String type) {
    // Gives the type followed by the current time in milliseconds, or only the time when type is
    // null; sendWxRequest passes img.
    return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
  }

  /**
   * Images are kept in the app-specific external Pictures directory, which both the existence
   * check and the download use.
   */
  private File getImageFile(String filename) {
    File itemDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    return new File(itemDir, filename);
  }

  private static class ShareHandler extends android.os.Handler {

    static final int MSG_TOAST = 1111;
    static final int MSG_SHARE_RESULT = 1112;

    /**
     * A weak reference lets the activity be collected while messages are still pending; any
     * message handled after that is dropped.
     */
    private WeakReference<ShareImageActivity> activityRef;

    ShareHandler(ShareImageActivity activity) {
      this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      if (msg.what == MSG_TOAST) {
        ShareImageActivity activity = activityRef.get();
        if (activity == null) {
          return;
        }
        CommonUtils.showToast(activity, (String) msg.obj);
        activity.enableButtons();
      }
      else if (msg.what == MSG_SHARE_RESULT) {
        ShareImageActivity activity = activityRef.get();
        if (activity == null) {
          return;
        }
        String filename = (String) msg.obj;
        activity.sendWxRequest(msg.arg1, filename);
        activity.enableButtons();
      }
      super.handleMessage(msg);
    }
  }

  /**
   * arg1 carries the share type and obj carries the filename, which handleMessage reads back
   * before calling sendWxRequest.
   */
  private void postShareResult(String filename, int shareType) {
    Message m = handler.obtainMessage(ShareHandler.MSG_SHARE_RESULT);
    m.arg1 = shareType;
    m.obj = filename;
    m.sendToTarget();
  }

  private void enableButtons() {
    btnWeixin.setEnabled(true);
    btnWeixinCircle.setEnabled(true);
  }

  private void postToast(String msg) {
    Message m = handler.obtainMessage(ShareHandler.MSG_TOAST);
    m.obj = msg;
    m.sendToTarget();
  }
}
