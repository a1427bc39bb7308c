/*
 * Backs a schedule edit screen: it loads one schedule entry and the weather for a date, and
 * uploads an edited entry together with an image file. Each request passes the key and token from
 * AuthStore (getDesKey, getToken) to the model. Loading is shown while the request runs, and
 * results are handled on the main thread. The three request methods share no state beyond the
 * injected fields; transport errors go to the injected RxErrorHandler.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.selvavia.jxc.app.http.ResponseBase;
import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.contract.WeatherContract;
import com.selvavia.jxc.mvp.model.entity.jxc.RichengOutputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.WeatherOutputBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class RichengEditPresenter extends BasePresenter<WeatherContract.Model, WeatherContract.View2> {
    @Inject RxErrorHandler errorHandler;
    @Inject Application application;
    @Inject ImageLoader imageLoader;
    @Inject AppManager appManager;
    /**
     * Session store that supplies the key and token passed with every request in this class.
     */
    @Inject AuthStore userInfo;

    @Inject
    public RichengEditPresenter(WeatherContract.Model model, WeatherContract.View2 rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    /**
     * After the base cleanup, the injected framework references are dropped; userInfo is left as
     * is.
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
     * Uploads the image file and entry with the session key and token; result code 0 closes the
     * screen through killMyself, and any other code keeps the screen open and shows a message.
     */
    public void uploadRicheng(File imageFile, RichengOutputBean r) {
        mModel.uploadRicheng(userInfo.getDesKey(), userInfo.getToken(), imageFile, r)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBase>(errorHandler) {
                    @Override
                    public void onNext(ResponseBase result) {
                        if (result.getResultCode() == 0) {
                            mRootView.killMyself();
                        } else {
                            mRootView.showMessage("加载日程出错，请重试！");
                        }
                    }
                });
    }

    /**
     * Only result code 0 updates the weather; any other code is ignored silently, so the view
     * keeps whatever weather it already showed.
     */
    public void queryWeather(String date) {
        mModel.queryWeather(userInfo.getDesKey(), userInfo.getToken(), date)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SecureResponse<WeatherOutputBean>>(errorHandler) {
                    @Override
                    public void onNext(SecureResponse<WeatherOutputBean> result) {
                        if (result.getResultCode() == 0) {
                            mRootView.showWeather(result.getData());
                        }
                    }
                });
    }

    /**
     * On result code 0, result.getData() is passed to showRicheng unchanged; any other code shows
     * a retry message and leaves the view's current entry alone.
     */
    public void loadRicheng(String date) {
        mModel.queryRicheng(userInfo.getDesKey(), userInfo.getToken(), date)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SecureResponse<RichengOutputBean>>(errorHandler) {
                    @Override
                    public void onNext(SecureResponse<RichengOutputBean> result) {
                        if (result.getResultCode() == 0) {
                            mRootView.showRicheng(result.getData());
                        } else {
                            mRootView.showMessage("加载日程出错，请重试！");
                        }
                    }
                });
    }
}
