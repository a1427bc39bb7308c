/*
 * Presenter for changing the password: changePassword sends the new password through the model's
 * generic request, showing a loading view while it runs. On result code 0 it shows a toast and
 * closes the screen; other codes are shown as a message, and request errors go to errorHandler.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.selvavia.jxc.app.http.ResponseBase;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.contract.SimpleRequestContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ModifyPasswordPresenter extends BasePresenter<SimpleRequestContract.Model, SimpleRequestContract.View2> {
    @Inject RxErrorHandler errorHandler;
    @Inject Application application;
    @Inject ImageLoader imageLoader;
    @Inject AppManager appManager;
    @Inject
    AuthStore session;

    @Inject
    public ModifyPasswordPresenter(SimpleRequestContract.Model model, SimpleRequestContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * After the base cleanup, the injected references are set to null; session is kept.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * With no login it opens the login screen instead of sending anything. newPassword is passed
     * to the model unchanged.
     */
    public void changePassword(String newPassword) {
        if (!session.hasLogin()) {
            CommonUtils.startLoginActivity(mRootView.currentActivity());
            return;
        }

        mModel.submitSimpleRequest(newPassword, session.getDesKey(), session.getToken())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBase>(errorHandler) {
                    @Override
                    public void onNext(ResponseBase data) {
                        if (data.getResultCode() == 0) {
                            CommonUtils.showToast(application, "密码修改成功");
                            mRootView.killMyself();
                        }
                        else {
                            mRootView.showMessage(data.getErrorMessage());
                        }
                    }
                });
    }
}
