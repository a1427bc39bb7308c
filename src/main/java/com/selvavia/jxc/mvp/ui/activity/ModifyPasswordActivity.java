/*
 * Lets the user set a new password. The screen sets up the status bar, title and keyboard
 * handling, and the confirm button validates the typed text before passing it to the presenter's
 * changePassword. Loading dialogs, messages and closing are driven through the view callbacks.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvavia.jxc.R;
import com.selvavia.jxc.app.ui.DialogManager;
import com.selvavia.jxc.app.ui.KeyboardResizer;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.app.utils.StatusBarUtils;
import com.selvavia.jxc.contract.SimpleRequestContract;
import com.selvavia.jxc.di.DaggerModifyPasswordActivityComponent;
import com.selvavia.jxc.mvp.presenter.ModifyPasswordPresenter;
import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import javax.inject.Inject;

public class ModifyPasswordActivity extends BaseActivity<ModifyPasswordPresenter>  implements SimpleRequestContract.View2{
    @Inject
    DialogManager dialogManager;
    @BindView(R.id.etPassword)
    EditText etPassword;

    @Override
    public void hideLoading() {
        dialogManager.dismissDialog();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.applyStatusBarStyle(this);
        setTitle("修改密码");
        KeyboardResizer.assist(this);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the dialog manager after the activity's own teardown has run.
        dialogManager.release();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerModifyPasswordActivityComponent
                .builder()
                .initialize(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        dialogManager.showMessage("正在处理，请稍后...");
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        CommonUtils.showToast(this, message);
    }

    @Override
    public Activity currentActivity() {
        return this;
    }

    @OnClick(R.id.btnConfirm)
    public void onViewClicked() {
        String password = etPassword.getText().toString();
        // The order of checks matters. A non-empty run of only whitespace, such as three spaces,
        // is caught here and gets its own message. The empty string has length 0, skips this check
        // and is caught by the next one, which asks for a password.
        if (password.length() > 0 && StringUtils.isSpace(password)) {
            CommonUtils.showToast(this, "密码不能是空格");
            return;
        }
        if (StringUtils.isSpace(password)) {
            CommonUtils.showToast(this, "请输入密码");
            return;
        }
        // Length counts raw characters with no trimming. "abc" fails with 3 < 6, while " abcde"
        // (leading space, 6 characters) and "ab cdef" are both accepted exactly as typed.
        if (password.length() < 6) {
            CommonUtils.showToast(this, "密码应不少于6个字符");
            return;
        }
        mPresenter.changePassword(password);
    }
}
