/*
 * Presenter for the department info screen: loadDeptInfo fetches the current data for the view to
 * show, and submitDeptInfo uploads the edited fields with an optional image file. Both requests
 * run on io, deliver on the main thread and are bound to the view lifecycle. Request errors go to
 * errorHandler, and error result codes are shown to the user on submit but only logged on load.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.contract.DeptInfoContract;
import com.selvavia.jxc.mvp.model.entity.jxc.DeptinfoOutputBean;
import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ModifyDeptPresenter extends BasePresenter<DeptInfoContract.Model, DeptInfoContract.View2> {
    @Inject RxErrorHandler errorHandler;
    @Inject Application application;
    @Inject ImageLoader imageLoader;
    @Inject AppManager appManager;
    @Inject AuthStore session;

    @Inject
    public ModifyDeptPresenter(DeptInfoContract.Model model, DeptInfoContract.View2 view) {
        super(model, view);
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
     * Without a login it opens the login screen and sends nothing. An empty imagePath passes a
     * null file, so the fields are uploaded without an image. On result code 0 it shows a toast
     * and closes the view; other codes are shown as a message.
     */
    public void submitDeptInfo(String imagePath, Map<String, Object> fields) {
        if (!session.hasLogin()) {
            CommonUtils.startLoginActivity(mRootView.currentActivity());
            return;
        }

        File file =  null;
        if (!StringUtils.isEmpty(imagePath)) {
            file = new File(imagePath);
        }
        mModel.uploadDeptInfo(file, fields, session.getDesKey(), session.getToken())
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
                .subscribe(new ErrorHandleSubscriber<SecureResponse<DeptinfoOutputBean>>(errorHandler) {
                    @Override
                    public void onNext(SecureResponse<DeptinfoOutputBean> data) {
                        if (data.getResultCode() == 0) {
                            CommonUtils.showToast(application, "修改成功");
                            mRootView.killMyself();
                        }
                        else {
                            mRootView.showMessage(data.getErrorMessage());
                        }
                    }
                });

    }

    /**
     * Unlike submitDeptInfo, there is no login check here; the request goes out with whatever
     * desKey and token the session returns.
     */
    public void loadDeptInfo() {
        mModel.queryDeptInfo(session.getDesKey(), session.getToken())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SecureResponse<DeptinfoOutputBean>>(errorHandler) {
                    @Override
                    public void onNext(SecureResponse<DeptinfoOutputBean> data) {
                        if (data.getResultCode() == 0) {
                            mRootView.showDeptInfo(data.getData());
                        }
                        else {
                            Timber.d("失败：%s", data.getErrorMessage());
                        }
                    }
                });

    }
}
