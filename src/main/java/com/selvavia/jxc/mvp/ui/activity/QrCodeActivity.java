/*
 * Shows the signed-in user's QR code and cnname, and finishes at once with a toast when no one is
 * signed in. The code encodes a share-register address carrying the user's id as a query
 * parameter. Encoding runs in QrCodeTask off the main thread, and the task reaches the activity
 * only through a weak reference and the ivQRCode field, which onDestroy clears.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.selvavia.jxc.R;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.app.utils.StatusBarUtils;
import com.jess.arms.utils.ArmsUtils;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class QrCodeActivity extends AppCompatActivity {

  @BindView(R.id.ivQRCode)
  ImageView ivQRCode;
  @BindView(R.id.tvCnName)
  TextView tvCnName;

  AuthStore userManager;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_qr_code);

    StatusBarUtils.setTranslucentStatus(this);
    StatusBarUtils.applyStatusBarStyle(this);

    setTitle("我的二维码");

    // Binding must come after setContentView so that the bound views exist.
    ButterKnife.bind(this);

    userManager = new AuthStore(this);
    // Returns right after finish, so no user data is read without a login.
    if (userManager.hasLogin() == false) {
      CommonUtils.showToast(this, "当前未登录，不能查看二维码");
      finish();
      return;
    }

    // Both placeholders are %s, so the result is the base address followed by ?userid= and the
    // user's id; the locale does not change that text.
    QrCodeTask task = new QrCodeTask(this, String.format(Locale.CHINA, "%s?userid=%s",
            "http://shop.example/i/m/appShareRegisterPlain", userManager.getUser().getUserid()));
    task.execute();

    tvCnName.setText(userManager.getUser().getCnname());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    ivQRCode = null;
  }

  /**
   * Declared static so it holds no hidden reference to the activity; only the weak reference ties
   * it to the screen.
   */
  static class QrCodeTask extends AsyncTask<Void, Void, Bitmap> {

    WeakReference<QrCodeActivity> activityRef;
    String url;
    int size = 0;
    int color = Color.BLACK;

    QrCodeTask(QrCodeActivity activity, String url) {
      activityRef = new WeakReference<>(activity);
      this.url = url;
      // Size and colour are resolved in the constructor on the calling thread, so doInBackground
      // needs only url, size and color. For example, 160 dp becomes 480 px at a density of 3.
      size = ArmsUtils.dip2px(activity, 160);
      color = ArmsUtils.getColor(activity, R.color.colorAccent);
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
      return QRCodeEncoder.syncEncodeQRCode(url, size, color);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
      final QrCodeActivity activity = activityRef.get();
      if (activity != null) {
        // A null bitmap means encoding failed, and a null ivQRCode means onDestroy has already
        // run. In both cases a failure toast is shown, as long as the activity object is still
        // reachable.
        if (bitmap != null && activity.ivQRCode != null) {
          activity.ivQRCode.setImageBitmap(bitmap);
        } else {
          CommonUtils.showToast(activity, "二维码生成失败");
        }
      }
    }

  }
}
