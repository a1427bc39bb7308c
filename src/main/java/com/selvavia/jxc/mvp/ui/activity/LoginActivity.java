/*
 * Login screen. It checks the username and password and passes them to the presenter together with
 * two flags from the launch Intent; it can also start Weixin authorization, password reset or
 * registration. The scan path asks for camera permission, starts QrScanActivity with request code
 * 1 and turns the scanned text into a view Intent in handleQrResult. A DialogManager shows
 * progress during login, and a JsCallbackEvent closes the screen.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvavia.jxc.R;
import com.selvavia.jxc.app.event.JsCallbackEvent;
import com.selvavia.jxc.app.ui.DialogManager;
import com.selvavia.jxc.app.ui.KeyboardResizer;
import com.selvavia.jxc.app.utils.BitmapUtils;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.app.utils.StatusBarUtils;
import com.selvavia.jxc.contract.LoginContract;
import com.selvavia.jxc.di.LoginComponentImpl;
import com.selvavia.jxc.mvp.presenter.LoginPresenter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions2.RxPermissions;

import timber.log.Timber;

import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View2 {

  /**
   * Exposed through permissionRequester.
   */
  @Inject RxPermissions rxPermissions;
  /**
   * Shows the progress dialog during login and is released in killMyself before the screen
   * finishes.
   */
  @Inject DialogManager loginHelper;

  @BindView(R.id.etName) EditText tvName;
  @BindView(R.id.etPassword) EditText tvPassword;

  @Override
  public RxPermissions permissionRequester() {
    return rxPermissions;
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    LoginComponentImpl
        .create()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  @Override
  public Activity currentActivity() {
    return this;
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_login;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {

    StatusBarUtils.setTranslucentStatus(this);
    StatusBarUtils.applyStatusBarStyle(this);

    setTitle("登录");

    KeyboardResizer.assist(this);

    // 去掉二维码
    View ivScan = findViewById(R.id.ivScan);
    // The scan button is hidden here, so its click case is reached only if the view is shown
    // again.
    ivScan.setVisibility(View.GONE);
  }

  @Override
  public void showLoading() {
    loginHelper.showMessage("登录中");
  }

  @Override
  public void hideLoading() {
    loginHelper.dismissDialog();
  }

  @Override
  public void showMessage(@NonNull String message) {
    Preconditions.checkNotNull(message);
    CommonUtils.showToast(this, message);
  }

  @Override
  public void launchActivity(@NonNull Intent intent) {
    Preconditions.checkNotNull(intent);
    ArmsUtils.startActivity(intent);
  }

  @Override
  public void killMyself() {
    // Releases the dialog manager before finishing, so no dialog outlives the screen.
    loginHelper.release();
    finish();
  }

  /**
   * Runs on every start, so the action bar never shows an up arrow on this screen.
   */
  @Override protected void onStart() {
    super.onStart();
    ActionBar ab = getSupportActionBar();
    if (ab != null) {
      ab.setDisplayHomeAsUpEnabled(false);
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

    super.onActivityResult(requestCode, resultCode, data);

    // Request code 1 equals the 0x0001 used by startQrScan; the scanned text comes in the "result"
    // extra, and a missing Intent shows the unrecognized-code toast.
    if (requestCode == 1 && resultCode == RESULT_OK) {
      if (data != null) {
        handleQrResult(data.getStringExtra("result"));
      } else {
        showMessage("不能识别的二维码");
      }
    }
  }

  /**
   * Accepts two forms. A link in the app's own scheme with host "user" is opened as it is. An http
   * or https share link is rebuilt from its userid, src and srcid parameters. Anything else shows
   * a toast, and any exception is only printed.
   */
  private void handleQrResult(String result) {
    try {

      Uri uri = Uri.parse(result);
      if (uri == null) {
        return;
      }

      if ("selvavia".equals(uri.getScheme())
          && "user".equals(uri.getHost())) {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        ArmsUtils.startActivity(intent);
      } else if (("http".equals(uri.getScheme())
          || "https".equals(uri.getScheme()))
          && (result.contains("appShareRegisterPlain")
          || result.contains("appSharePlain"))) {

        String userid = uri.getQueryParameter("userid");
        String src = uri.getQueryParameter("src");
        String srcid = uri.getQueryParameter("srcid");

        // For example, userid 42, src share and srcid 9 give path "/42" and query
        // "src=share&srcid=9"; blank parameters are left out, and with no src the query starts
        // directly with srcid.
        String uriNew = "selvavia://user";
        if (!StringUtils.isTrimEmpty(userid)) {
          uriNew += "/" + userid;
        }

        String extra = "";
        if (!StringUtils.isTrimEmpty(src)) {
          extra += String.format(
              Locale.CHINA, "src=%s", src);
        }
        if (!StringUtils.isTrimEmpty(srcid)) {
          if (extra.length() > 0) {
            extra += "&";
          }
          extra += String.format(
              Locale.CHINA, "srcid=%s", srcid);
        }
        if (extra.length() > 0) {
          uriNew += String.format(Locale.CHINA, "?%s", extra);
        }

        Timber.d("uri:%s", uriNew);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uriNew));
        ArmsUtils.startActivity(intent);
      } else {

        showMessage("不能识别的二维码");
      }
    } catch (Exception e) {

      e.printStackTrace();
    }
  }

  /**
   * Closes the screen on the main thread when a JsCallbackEvent is received.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onJsCallbackEventEvent(JsCallbackEvent event) {
    killMyself();
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode,
      @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    // When CommonUtils reports the permission as granted, the scan starts as if the button had
    // been tapped again; any other result goes to the base handler.
    if (CommonUtils.isPermissionGranted(requestCode, permissions, grantResults)) {
      startQrScan();
    } else {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @OnClick({
      R.id.btnLogin,
      R.id.ivWeixin,
      R.id.tvForget,
      R.id.ivScan,
      R.id.tvRegister
  })
  public void onViewClicked(View view) {

    switch (view.getId()) {
      case R.id.btnLogin:

        KeyboardUtils.hideSoftInput(this);

        // Only the username is trimmed; the password is sent as typed, though a blank or
        // whitespace-only one is rejected.
        String username = tvName.getText().toString().trim();
        String password = tvPassword.getText().toString();

        if (StringUtils.isTrimEmpty(username)) {
          CommonUtils.showToast(this, "请输入用户名");
          return;
        }

        if (StringUtils.isTrimEmpty(password)) {
          CommonUtils.showToast(this, "请输入密码");
          return;
        }

        Intent intent = getIntent();

        // Both flags come from the launch Intent, default to false, and are passed unchanged to
        // the presenter.
        boolean m_needDashboard = intent.getBooleanExtra("toMain", false);
        boolean m_callbackWx = intent.getBooleanExtra("jsCallback", false);

        mPresenter.loginWithPermission(
            username,
            password,
            m_needDashboard,
            m_callbackWx
        );
        break;
      case R.id.ivWeixin:
        // Without Weixin installed, the screen shows a toast and sends no authorization request.
        boolean weixinInstalled = BitmapUtils.isWeixinInstalled(this);
        if (!weixinInstalled) {
          CommonUtils.showToast(this, "您没有安装微信");
          return;
        }

        Intent intent2 = getIntent();

        boolean m_needDashboard2 = intent2.getBooleanExtra("toMain", false);
        boolean m_callbackWx2 = intent2.getBooleanExtra("jsCallback", false);

        mPresenter.sendWxAuthRequest(m_needDashboard2, m_callbackWx2);
        break;
      case R.id.tvForget:
        ArmsUtils.startActivity(ResetPasswordActivity.class);
        break;

      case R.id.ivScan:
        // When permission is not yet granted, the scan waits for onRequestPermissionsResult.
        if (!CommonUtils.requestCameraPermission(this)) {
          return;
        }
        startQrScan();
        break;

      case R.id.tvRegister:
        ArmsUtils.startActivity(new Intent(this, RegisterActivity.class));
        break;
      default:
        break;
    }
  }

  private void startQrScan() {
    Intent intent = new Intent(this, QrScanActivity.class);
    startActivityForResult(intent, 0x0001);
  }
}
