/*
 * Registers a new account from phone, verification code and password, and forwards inviter and
 * source details taken from the launching intent's data URI. initData underlines and colours the
 * privacy text. onViewClicked routes the verify button, the confirm button and that text to their
 * handlers. Each form path shows a toast for the first blank field and stops before reaching the
 * presenter, and presenter errors come back through showRegisterError.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvavia.jxc.R;
import com.selvavia.jxc.app.ui.KeyboardResizer;
import com.selvavia.jxc.app.utils.AppInfoUtils;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.app.utils.StatusBarUtils;
import com.selvavia.jxc.app.utils.UrlUtils;
import com.selvavia.jxc.di.DaggerRegisterComponent;
import com.selvavia.jxc.contract.RegisterContract;
import com.selvavia.jxc.mvp.presenter.RegisterPresenter;
import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import timber.log.Timber;

import java.util.List;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View2 {

    private static final String USER_URL_PREFIX = "selvavia://user/";
    @BindView(R.id.etPhone) EditText etPhone;
    @BindView(R.id.etVerify) EditText etVerify;
    @BindView(R.id.btnVerify) Button btnVerify;
    @BindView(R.id.etPassword) EditText etPassword;
    @BindView(R.id.btnConfirm) Button btnConfirm;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_register2;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.applyStatusBarStyle(this);

        setTitle("注册");
        KeyboardResizer.assist(this);
        // Both spans run from 0 to the text length, so the whole label is underlined and drawn in
        // the accent colour.
        TextView yinsi = (TextView) findViewById(R.id.tvYinsi);
        SpannableString ss = new SpannableString(yinsi.getText().toString());
        UnderlineSpan underlineSpan = new UnderlineSpan();
        ss.setSpan(underlineSpan, 0, ss.length(), 0);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), 0, ss.length(), 0);
        yinsi.setText(ss);
    }

    @OnClick({R.id.btnVerify, R.id.btnConfirm, R.id.tvYinsi}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnVerify:
                requestRegisterVerifyCode();
                break;
            case R.id.btnConfirm:
                submitRegistration();
                break;
            case R.id.tvYinsi:
                openPrivacyPolicy();
                break;
        }
    }

    private void submitRegistration() {
        // Referral data is read from the intent's data URI on every submit, before any field is
        // checked.
        String url = getIntent().getDataString();

        String inviter = null;
        String agent = null;
        String agentId = null;
        try {
            if (!StringUtils.isSpace(url)) {
                Uri uri = Uri.parse(url);
                if ("selvavia".equals(uri.getScheme()) && "user".equals(uri.getHost())) {
                    List<String> pathSegments = uri.getPathSegments();
                    if (pathSegments != null && pathSegments.size() > 0) {
                        // Only the first path segment becomes the inviter, and any further
                        // segments are ignored.
                        inviter = pathSegments.get(0);
                    }

                    // A missing query parameter comes back as null and is passed on as null.
                    agent = uri.getQueryParameter("src");
                    agentId = uri.getQueryParameter("srcid");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Timber.d("inviter:%s src:%s srcid:%s", inviter, agent, agentId);

        String phone = etPhone.getText().toString();
        if (StringUtils.isSpace(phone)) {
            CommonUtils.showToast(this, "请输入手机号");
            return;
        }

        String verifyCode = etVerify.getText().toString();
        if (StringUtils.isSpace(verifyCode)) {
            CommonUtils.showToast(this, "请输入验证码");
            return;
        }

        String password = etPassword.getText().toString();
        if (StringUtils.isSpace(password)) {
            CommonUtils.showToast(this, "请输入密码");
            return;
        }

        // inviter, agent and agentId may each be null here.
        mPresenter.register(phone, verifyCode, password, inviter, agent, agentId);
    }

    private void requestRegisterVerifyCode() {
        String phone = etPhone.getText().toString();
        if (StringUtils.isSpace(phone)) {
            CommonUtils.showToast(this, "请输入手机号");
            return;
        }

        // Requesting a code needs only the phone number.
        mPresenter.sendVerifyCode(phone);
    }

    private void openPrivacyPolicy() {
        String templateUrl = "sucai/24";
        String title = "隐私政策";
        // The relative path is turned into a full address before the web page opens.
        String url = UrlUtils.getFullUrl(templateUrl);
        // The content line names the app by its current display name.
        String content = "来自" + AppInfoUtils.getAppName(this) + "APP";

        ArmsUtils.startActivity(WebActivity.newIntent(this, url, title, content, true, false, false));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRegisterComponent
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

    @Override
    public void showRegisterError(String msg) {
        // Shows the error on the verify button's label rather than in a toast.
        btnVerify.setText(msg);
    }
}
