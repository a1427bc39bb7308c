/*
 * Binds an existing account after a WeChat sign-in. The user enters a username and password, and
 * the button hands them to the presenter along with values passed in by the intent. A dialog from
 * DialogManager shows while the presenter works, and killMyself releases it before finishing.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvavia.jxc.R;
import com.selvavia.jxc.app.ui.DialogManager;
import com.selvavia.jxc.app.ui.KeyboardResizer;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.app.utils.StatusBarUtils;
import com.selvavia.jxc.contract.AccountContract;
import com.selvavia.jxc.di.DaggerWxBindComponent;
import com.selvavia.jxc.mvp.presenter.WxBindPresenter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import javax.inject.Inject;

/**
 * 微信登录后绑定已有账号：输入用户名和密码，与登录界面传来的 unionId 一起提交；参数 toMain、jsCallback 同登录界面。
 */
public class WxBindActivity extends BaseActivity<WxBindPresenter> implements AccountContract.View2 {

  /**
   * Shows and hides the progress dialog; it is released in killMyself.
   */
  @Inject DialogManager dialogManager;

  @BindView(R.id.etName) EditText tvName;
  @BindView(R.id.etPassword) EditText tvPassword;

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    DaggerWxBindComponent
        .builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_wx_bind;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    StatusBarUtils.setTranslucentStatus(this);
    StatusBarUtils.applyStatusBarStyle(this);
    setTitle("绑定账号");
    KeyboardResizer.assist(this);
  }

  @Override
  public Activity currentActivity() {
    return this;
  }

  @Override
  public void showLoading() {
    dialogManager.showMessage("正在处理，请稍后...");
  }

  @Override
  public void hideLoading() {
    dialogManager.dismissDialog();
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
    dialogManager.release();
    finish();
  }

  @OnClick(R.id.btnLogin)
  public void onViewClicked(View view) {
    // The keyboard is hidden first, so it is gone even when validation stops with a toast.
    KeyboardUtils.hideSoftInput(this);

    // Only the username is trimmed. The password is sent as typed, but one made only of whitespace
    // is rejected: "  " fails, while " a " is sent with its spaces.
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

    // Intent values are read when the button is pressed. An absent unionId is null, and an absent
    // toMain or jsCallback is false.
    Intent intent = getIntent();
    mPresenter.bindWechat(username, password, intent.getStringExtra("unionId"),
        intent.getBooleanExtra("toMain", false), intent.getBooleanExtra("jsCallback", false));
  }
}
