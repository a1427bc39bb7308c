/*
 * Links a WeChat authorization code to an account: it sends login name, password, code and this
 * device's id, and on success stores the returned user with that device id in AuthStore. Depending
 * on two flags, it then calls appManager.killAll() and opens MainActivity, or posts a
 * JsCallbackEvent, or both, and finally closes its own screen. The order matters: the event reads
 * the user id and token back from AuthStore, so the save must happen first.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.selvavia.jxc.app.event.JsCallbackEvent;
import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.utils.DataCipher;
import com.selvavia.jxc.contract.AccountContract;
import com.selvavia.jxc.mvp.model.entity.User;
import com.selvavia.jxc.mvp.ui.activity.MainActivity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import timber.log.Timber;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

@ActivityScope
public class WxBindPresenter extends BasePresenter<AccountContract.Model, AccountContract.View2> {
    @Inject RxErrorHandler errorHandler;
    @Inject Application application;
    @Inject ImageLoader imageLoader;
    @Inject AppManager appManager;
    @Inject AuthStore userInfo;

    @Inject
    public WxBindPresenter(AccountContract.Model model, AccountContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void bindWechat(String loginName, String password, String wechatCode, boolean callerIsSplash, boolean toRespondJs) {
        // The device id is read once so that the request and the saved user record carry the same
        // value.
        String device = DataCipher.getDeviceId();
        mModel.queryAccount(loginName, password, wechatCode, device)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SecureResponse<User>>(errorHandler) {
                    @Override
                    public void onNext(SecureResponse<User> data) {
                        if (data.getResultCode() == 0) {
                            Timber.i("user id:%s", data.getData().getUserid());
                            // Must run before the event post below, which reads the id and token
                            // from userInfo rather than from the response.
                            saveUser(data.getData(), device);
                            // When the flow began at the splash screen, all activities are closed
                            // through appManager and MainActivity is started.
                            if (callerIsSplash) {
                                // 启动程序
                                WxBindPresenter.this.appManager.killAll();
                                ArmsUtils.startActivity(MainActivity.class);
                            }
                            if (toRespondJs) {
                                // The callback event carries the values just stored in AuthStore,
                                // delivered through the default EventBus.
                                EventBus.getDefault().post(new JsCallbackEvent(WxBindPresenter.this.userInfo.getUserId(), WxBindPresenter.this.userInfo.getToken()));
                            }
                            // The screen closes on every successful result, whatever the two flags
                            // are.
                            mRootView.killMyself();
                        } else {
                            mRootView.showMessage(data.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * 保存用户信息和设备标识
     */
    private void saveUser(User user, String deviceId) {
        // Passes the user and device id to AuthStore, which is the same store the JsCallbackEvent
        // reads from afterwards.
        userInfo.saveUser(user, deviceId);
    }
}
