/*
 * Collects phone, verification code, name and ID number for real-name verification and passes them
 * to the presenter. Clicks on the verify and confirm buttons arrive through onViewClicked. Each
 * path checks its required fields, shows a toast for the first blank one and stops there. The
 * presenter answers through the View2 callbacks: showVerifyResult writes text onto the verify
 * button, showRealNameStatus fills and locks the identity fields, and showRealNameError fills and
 * locks the phone field and hides the code row.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvavia.jxc.R;
import com.selvavia.jxc.app.ui.KeyboardResizer;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.app.utils.StatusBarUtils;
import com.selvavia.jxc.di.DaggerRealNameComponent;
import com.selvavia.jxc.contract.RealNameContract;
import com.selvavia.jxc.mvp.presenter.RealNamePresenter;
import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class RealNameActivity extends BaseActivity<RealNamePresenter> implements RealNameContract.View2 {

    @BindView(R.id.etPhone) EditText etPhone;
    @BindView(R.id.etVerify) EditText etVerify;
    @BindView(R.id.etName) EditText etName;
    @BindView(R.id.etIdNumber) EditText etIdNumber;
    @BindView(R.id.btnVerify) Button btnVerify;
    @BindView(R.id.btnConfirm) Button btnConfirm;
    @BindView(R.id.tvPhoneLabel) TextView tvPhoneLable;
    @BindView(R.id.tvIdNumberLabel) TextView tvIdNumberLabel;
    @BindView(R.id.rlVerify) RelativeLayout rlVerify;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_real_name;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.applyStatusBarStyle(this);

        setTitle("实名认证");
        KeyboardResizer.assist(this);
    }

    /**
     * A single handler serves both buttons; the view id picks the action, and any other id does
     * nothing.
     */
    @OnClick({R.id.btnVerify, R.id.btnConfirm}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnVerify:
                requestVerifyCode();
                break;
            case R.id.btnConfirm:
                submitVerification();
                break;
        }
    }

    private void submitVerification() {
        String phone = etPhone.getText().toString();
        // Blank means null, empty or whitespace-only, and fields are checked in screen order so
        // that only the first blank one is reported.
        if (StringUtils.isSpace(phone)) {
            CommonUtils.showToast(this, "请输入手机号");
            return;
        }

        String verifyCode = etVerify.getText().toString();
        // The code is required only while its field is enabled, so after showRealNameError
        // disables and empties it, "" is submitted as the code.
        if (etVerify.isEnabled() && StringUtils.isSpace(verifyCode)) {
            CommonUtils.showToast(this, "请输入验证码");
            return;
        }

        String name = etName.getText().toString();
        if (StringUtils.isSpace(name)) {
            CommonUtils.showToast(this, "请输入姓名");
            return;
        }

        String idNumber = etIdNumber.getText().toString();
        if (StringUtils.isSpace(idNumber)) {
            CommonUtils.showToast(this, "请输入身份证号");
            return;
        }

        // Values are passed exactly as typed, without trimming.
        mPresenter.submitRealName(phone, verifyCode, name, idNumber);
    }

    private void requestVerifyCode() {
        String phone = etPhone.getText().toString();
        if (StringUtils.isSpace(phone)) {
            CommonUtils.showToast(this, "请输入手机号");
            return;
        }

        // No code request is made until a phone number is entered.
        mPresenter.sendVerifyCode(phone);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRealNameComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showVerifyResult(String msg) {
        // Shows the presenter's message as the verify button's label.
        btnVerify.setText(msg);
    }

    @Override
    public void showRealNameStatus(String realName, String idNumber) {
        // The fields are filled and then disabled so the verified identity can't be edited.
        // Confirm is disabled as well as hidden, and INVISIBLE still keeps its layout space.
        etName.setText(realName);
        etIdNumber.setText(idNumber);
        etName.setEnabled(false);
        etIdNumber.setEnabled(false);
        btnConfirm.setEnabled(false);
        btnConfirm.setVisibility(View.INVISIBLE);
        tvIdNumberLabel.setText("已验证身份信息");
    }

    @Override
    public void showRealNameError(String phone) {
        // Locks the phone field to the given number and removes the code row with GONE so its
        // space collapses. The emptied, disabled code field then passes the check in
        // submitVerification.
        etPhone.setEnabled(false);
        etVerify.setEnabled(false);
        etPhone.setText(phone);
        etVerify.setText("");
        btnVerify.setEnabled(false);
        btnVerify.setVisibility(View.INVISIBLE);
        rlVerify.setVisibility(View.GONE);
        tvPhoneLable.setText("已验证手机号码");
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
    public Activity currentActivity() {
        return this;
    }
}
