/*
 * Handles a forgotten password in two steps: the user enters a login name to request a
 * verification code, then enters that code and a new password to reset. Both buttons route through
 * onViewClicked. Fields are checked locally and a toast stops each step before anything reaches
 * the presenter. An injected dialog manager shows progress, and killMyself releases it before
 * finishing.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.selvavia.jxc.R;
import com.selvavia.jxc.app.ui.DialogManager;
import com.selvavia.jxc.app.ui.KeyboardResizer;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.app.utils.StatusBarUtils;
import com.selvavia.jxc.contract.PasswordContract;
import com.selvavia.jxc.di.DaggerResetPasswordComponent;
import com.selvavia.jxc.mvp.presenter.ResetPasswordPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import javax.inject.Inject;

/**
 * 忘记密码
 * Description: 用户输入登录名获取验证码；输入验证码和新密码后重置密码
 */
public class ResetPasswordActivity extends BaseActivity<ResetPasswordPresenter> implements PasswordContract.View2 {
    @Inject
    DialogManager loadingDialog;

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etVerify)
    EditText etVerify;
    @BindView(R.id.btnVerify)
    Button btnVerify;
    @BindView(R.id.etPassword)
    EditText etPassword;

    /**
     * The presenter's error text replaces the verify button's label instead of appearing as a
     * toast.
     */
    @Override
    public void showPasswordError(String msg){
        btnVerify.setText(msg);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismissDialog();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.applyStatusBarStyle(this);

        setTitle("忘记密码");
        KeyboardResizer.assist(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_reset_password;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerResetPasswordComponent //如找不到该类,请编译一下项目
                .builder()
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
    public void showLoading() {
        loadingDialog.showMessage("正在处理，请稍候...");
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
        // Releases the dialog before finishing, so no dialog outlives the closing activity.
        loadingDialog.release();
        finish();
    }

    @OnClick({R.id.btnVerify, R.id.btnConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.btnVerify:
                requestVerifyCode();
                break;

            case R.id.btnConfirm:
                submitReset();
                break;
        }
    }

    private void requestVerifyCode(){
        String username = etName.getText().toString();
        // isSpace rejects text that is empty or only whitespace, so a name of "   " is not sent.
        if (StringUtils.isSpace(username)) {
            CommonUtils.showToast(this, "请输入登录名");
            return;
        }
        mPresenter.sendVerifyCode(username);
    }

    private void submitReset(){
        // The name is read again here, so a reset does not rely on a verify-code request from
        // earlier.
        String username = etName.getText().toString();
        if (StringUtils.isSpace(username)) {
            CommonUtils.showToast(this, "请输入登录名");
            return;
        }

        String verify = etVerify.getText().toString();
        // The checks run in order: name, code, password, then length. The first failure shows its
        // own toast and stops the rest.
        if (StringUtils.isSpace(verify)) {
            CommonUtils.showToast(this, "请输入验证码");
            return;
        }

        String password = etPassword.getText().toString();
        if (StringUtils.isSpace(password)) {
            CommonUtils.showToast(this, "请输入新密码");
            return;
        }
        // Counts characters: "12345" (5) is rejected, and "123456" (6) passes on to the presenter.
        if (password.length() < 6) {
            CommonUtils.showToast(this, "密码长度应不小于6位");
            return;
        }

        mPresenter.resetPassword(username, verify, password);
    }
}
