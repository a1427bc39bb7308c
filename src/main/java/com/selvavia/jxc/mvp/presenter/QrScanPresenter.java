/*
 * Presenter for a QR scanning screen that holds its injected dependencies and lets them go on
 * destroy; it issues no requests and adds no logic beyond the base presenter.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.selvavia.jxc.contract.PermissionContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class QrScanPresenter extends BasePresenter<PermissionContract.Model, PermissionContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    private ZXingView scanView;


    @Inject
    public QrScanPresenter(PermissionContract.Model model, PermissionContract.View2 view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
