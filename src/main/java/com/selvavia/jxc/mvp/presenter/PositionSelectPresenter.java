/*
 * Loads the three levels of a region choice for the view: provinces, then cities under a parent,
 * then districts under a parent narrowed by a keyword. Each request sends the session token and
 * shows and hides the loading indicator on the main thread. On result code 0 it hands the response
 * list to its own view callback; any other code shows a level-specific error message. Nothing
 * loads on creation and no state is shared between calls, so the caller decides when each level is
 * fetched.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.contract.ListDataContract;
import com.selvavia.jxc.mvp.model.entity.ListData;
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
public class PositionSelectPresenter extends BasePresenter<ListDataContract.Model, ListDataContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    /**
     * Its token is the only credential these queries send.
     */
    @Inject
    AuthStore userSession = null;

    @Inject
    public PositionSelectPresenter(ListDataContract.Model model, ListDataContract.View2 view) {
        super(model, view);
    }


    /**
     * Empty, so creation triggers no request; nothing appears until a caller invokes
     * loadProvinces.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 加载省份
     */
    public void loadProvinces() {
        // The query runs on the io scheduler; the second subscribeOn keeps showLoading on the main
        // thread, and doFinally hides it on success, error or disposal.
        mModel.queryState(userSession.getToken())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> { mRootView.showLoading(); })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> { mRootView.hideLoading(); })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SecureResponse<ListData>>(errorHandler) {
                    @Override
                    public void onNext(SecureResponse<ListData> secureResponse) {
                        int resultCode = secureResponse.getResultCode();
                        // The response list is passed on as returned, without replacing null.
                        if(resultCode == 0) {
                            mRootView.showListData(secureResponse.getList());
                        } else {
                            mRootView.showMessage("加载省份出错，请重试！");
                        }
                    }
                });
    }

    /**
     * 加载城市列表
     */
    public void loadCities(String parent) {
        // The parent value is passed through unchanged; this level calls queryListDataPage and
        // reports through showListDataItems.
        mModel.queryListDataPage(userSession.getToken(), parent)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> { mRootView.showLoading(); })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> { mRootView.hideLoading(); })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SecureResponse<ListData>>(errorHandler) {
                    @Override
                    public void onNext(SecureResponse<ListData> secureResponse) {
                        int resultCode = secureResponse.getResultCode();
                        if(resultCode == 0) {
                            mRootView.showListDataItems(secureResponse.getList());
                        } else {
                            mRootView.showMessage("加载城市出错，请重试！");
                        }
                    }
                });
    }

    /**
     * 加载区列表
     */
    public void loadDistricts(String parent, String keyword) {
        // Districts take both the parent and a keyword, call queryListData and report through
        // showListDataPage. As with the other levels, the list is passed on unchanged.
        mModel.queryListData(userSession.getToken(), parent, keyword)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> { mRootView.showLoading(); })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> { mRootView.hideLoading(); })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SecureResponse<ListData>>(errorHandler) {
                    @Override
                    public void onNext(SecureResponse<ListData> secureResponse) {
                        int resultCode = secureResponse.getResultCode();
                        if(resultCode == 0) {
                            mRootView.showListDataPage(secureResponse.getList());
                        } else {
                            mRootView.showMessage("加载区出错，请重试！");
                        }
                    }
                });
    }
}
