/*
 * Hosts a camera QR scanner and returns the first decoded text to the caller as an activity
 * result. Dagger injection supplies the presenter and the permission helper. initData can set the
 * scan box tip from the "tip" extra, and it registers this activity as the scanner delegate. Every
 * onStart and every granted permission result goes through onPermissionGranted, which starts the
 * camera only after the camera permission check passes. onStop stops the camera and onDestroy
 * releases the scanner. A successful scan vibrates, stops spotting, and finishes with RESULT_OK
 * and the text under the "result" extra.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.core.ScanBoxView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.selvavia.jxc.R;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.app.utils.StatusBarUtils;
import com.selvavia.jxc.di.DaggerQrScanComponent;
import com.selvavia.jxc.contract.PermissionContract;
import com.selvavia.jxc.mvp.presenter.QrScanPresenter;
import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions2.RxPermissions;

import timber.log.Timber;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class QrScanActivity extends BaseActivity<QrScanPresenter> implements PermissionContract.View2, QRCodeView.Delegate {

    /**
     * Assigned by QrScanActivity_ViewBinding and set back to null when it unbinds.
     */
    @BindView(R.id.zxingview) ZXingView mZXingView;

    /**
     * Handed out by permissionRequester to satisfy the permission contract.
     */
    @Inject RxPermissions rxPermissions;
    @Inject RxErrorHandler errorHandler;

    /**
     * Gives a 200 ms buzz as feedback for a scan, since vibrate(long) takes milliseconds.
     */
    private void vibrateDevice() {
        Vibrator vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_qr_scan;
    }

    @Override
    public RxPermissions permissionRequester() {
        return rxPermissions;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.applyStatusBarStyle(this);

        setTitle("扫一扫");
        // A missing, empty or whitespace-only tip leaves the scan box's own tip text unchanged.
        String tip = getIntent().getStringExtra("tip");
        if (!StringUtils.isTrimEmpty(tip)) {
            // Walks only the scanner's direct children, sets the tip on the first ScanBoxView
            // found, then stops the loop.
            int childCount = mZXingView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = mZXingView.getChildAt(i);
                if (childAt instanceof ScanBoxView) {
                    ScanBoxView scanBoxView = (ScanBoxView) childAt;
                    scanBoxView.setTipText(tip);
                    break;
                }
            }
        }
        // Without this delegate, scan results and camera callbacks would never reach this
        // activity.
        mZXingView.setDelegate(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerQrScanComponent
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
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    @Override
    public Activity currentActivity() {
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Tries to start the camera on every start, so coming back from the background resumes
        // scanning after onStop stopped it.
        onPermissionGranted();
    }

    @Override
    protected void onStop() {
        // Stops the camera while the activity is not visible; onStart starts it again.
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        // A granted result re-enters the camera start path, and any other result falls through to
        // the default handling.
        if (CommonUtils.isPermissionGranted(requestCode, permissions, grantResults)) {
            onPermissionGranted();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onPermissionGranted() {
        // A false return leaves the camera off, and a later granted result can come back here
        // through onRequestPermissionsResult.
        if (!CommonUtils.requestCameraPermission(this)) {
            return;
        }

        mZXingView.startCamera();
        // Begins decoding frames and draws the scan box once the camera is running.
        mZXingView.startSpotAndShowRect();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrateDevice();
        // Halts further decoding so that only this one result is sent back.
        mZXingView.stopSpot();
        Timber.d("条码扫码结果：%s", result);

        Intent intent = new Intent();
        intent.putExtra("result", result);
        // The caller reads the decoded text from the "result" extra when resultCode is RESULT_OK.
        setResult(RESULT_OK, intent);
        finish();
    }
}
