/*
 * Shows a full-screen splash while runtime permissions are requested, then finishes itself after
 * opening the main screen for a logged-in session or the login screen otherwise. onCreate records
 * the start time and asks for storage, fine location and phone state. The permission callbacks
 * either show a toast or call scheduleNavigation, which posts the navigation so it happens no
 * earlier than 3000 ms after onCreate. The destroyed flag, set in onDestroy, stops a pending
 * navigation from running after the activity is gone.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import com.selvavia.jxc.R;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.contract.StartupContract;
import com.selvavia.jxc.di.SplashActivityComponentImpl;
import com.selvavia.jxc.mvp.presenter.SplashPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SplashActivity extends BaseActivity<SplashPresenter> implements StartupContract.View2 {

  @Inject
  RxPermissions rxPermissions;

  @Inject
  AuthStore userSession;

  @Inject
  Application application;

  @Inject
  RxErrorHandler errorHandler;

  /**
   * Minimum time in milliseconds the splash stays visible, counted from onCreate.
   */
  private static final long SPLASH_DELAY_MS = 3000;
  private boolean destroyed = false;
  private Handler handler = new Handler();

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    SplashActivityComponentImpl.builder().appComponent(appComponent).view(this).build().inject(this);
  }

  @Override
  public RxPermissions permissionRequester() {
    return rxPermissions;
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    // The fullscreen flags are set before the layout is returned for inflation.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    return R.layout.activity_splash;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {

  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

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
    finish();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    destroyed = false;
    // The three callbacks share this start time, so time spent in the permission dialogs counts
    // toward the splash wait.
    long start = System.currentTimeMillis();
    PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
      @Override
      public void onRequestPermissionSuccess() {
        scheduleNavigation(start);
      }

      @Override
      public void onRequestPermissionFailure(List<String> permissions) {
        // If storage or phone state is among the denied permissions, only a toast is shown and no
        // navigation is scheduled; a denial of location alone still proceeds.
        if (permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
          showMessage("访问存储卡是必须权限，否则APP无法运行，请务必授予该权限");
        }
        else if (permissions.contains(Manifest.permission.READ_PHONE_STATE)) {
          showMessage("读取手机设备信息是必须权限，否则APP无法运行，请务必授予该权限");
        }
        else {
          scheduleNavigation(start);
        }
      }

      @Override
      public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
        if (permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
          showMessage("访问存储卡是必须权限，否则APP无法运行，请务必授予该权限");
        }
        else if (permissions.contains(Manifest.permission.READ_PHONE_STATE)) {
          showMessage("读取手机设备信息是必须权限，否则APP无法运行，请务必授予该权限");
        }
        else {
          scheduleNavigation(start);
        }
      }
    }, permissionRequester(), errorHandler, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    destroyed = true;
  }

  private void scheduleNavigation(long start) {
    long now = System.currentTimeMillis();
    // Remaining wait: a grant 1200 ms after start gives 1800 ms, and a grant after 3500 ms gives
    // 0.
    long delay = now - start > SPLASH_DELAY_MS ? 0 : SPLASH_DELAY_MS - (now - start);
    if (delay < 0) {
      delay = 0;
    }
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        // Skips navigation when the activity was destroyed during the wait.
        if (!destroyed) {
          if (userSession.hasLogin()) {
            ArmsUtils.startActivity(MainActivity.class);
          }
          else {
            CommonUtils.startLoginActivity(application);
          }
          // The splash finishes after starting the next screen, so Back does not return to it.
          killMyself();
        }
      }
    }, delay);
  }

  @Override
  public Activity currentActivity() {
    return this;
  }
}
