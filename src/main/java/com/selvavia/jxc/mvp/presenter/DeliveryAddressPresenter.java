/*
 * Loads departments and consignees for the delivery address screen and hands the results to the
 * view. Each query method reads the key and token from the session store and sends a
 * DeptPersonInputBean through the model. A loading indicator is shown for the life of the call. A
 * result code of 0 with a non-empty list goes to the view's tree or list display. An empty or null
 * list, or a nonzero code, becomes a message instead, and transport errors go to the injected
 * error handler.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.contract.DeptPersonContract;
import com.selvavia.jxc.mvp.model.entity.jxc.DeptPersonInputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.DeptPersonOutputBean;
import com.selvavia.jxc.mvp.ui.activity.DeliveryAddressActivity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class DeliveryAddressPresenter extends BasePresenter<DeptPersonContract.Model, DeptPersonContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;

    @Inject
    AppManager appManager;

    /**
     * Supplies the key and token passed as the first two arguments of every model call.
     */
    @Inject
    AuthStore sessionParams;

    @Inject
    public DeliveryAddressPresenter(
            DeptPersonContract.Model model, DeptPersonContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * 此方法对应 Activity 的 onCreate
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        DeliveryAddressActivity activity = (DeliveryAddressActivity) mRootView.currentActivity();
    }

    @Override
    public void onDestroy() {
        // After this the error handler is null, so no new query should be started on this
        // presenter.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Unlike queryConsignees, this sets the type and both department ids and uses the paged model
     * call. No offset or count is passed from here.
     */
    public void queryDepartments(String type, String rdeptid, String sdeptid) {
        DeptPersonInputBean bean = new DeptPersonInputBean();
        bean.setType(type);
        bean.setSdeptid(sdeptid);
        bean.setRdeptid(rdeptid);
        // The first subscribeOn puts the network call on the io scheduler. The later
        // subscribeOn(mainThread) only decides where doOnSubscribe runs, so showLoading is called
        // on the main thread. observeOn moves onNext and doFinally to the main thread, and
        // doFinally hides the loading view on success, error or disposal alike.
        mModel.queryDeptPersonsPaged(sessionParams.getDesKey(), sessionParams.getToken(), bean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())// 显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))// 使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<SecureResponse<DeptPersonOutputBean>>(errorHandler) {
                    @Override
                    public void onNext(SecureResponse<DeptPersonOutputBean> response) {
                        // Result code 0 means the server accepted the query. Any other code shows
                        // a fixed error message and leaves the view's data untouched.
                        if (response.getResultCode() == 0) {
                            List<DeptPersonOutputBean> deliveryInputBeans = response.getList();
                            // A null list is swapped for an empty one, so the size check below
                            // treats a missing list the same as an empty one and shows the
                            // "nothing found" message.
                            if (deliveryInputBeans == null) {
                                deliveryInputBeans = new ArrayList<>();
                            }
                            if (deliveryInputBeans == null || deliveryInputBeans.size() == 0) {
                                mRootView.showMessage("没有查询到机构！");
                            } else {
                                mRootView.showDeptPersonTree(deliveryInputBeans);
                            }
                        } else {
                            mRootView.showMessage("加载机构列表出错，请重新打开界面！");
                        }
                    }
                });
    }

    /**
     * Loads the people under one department by its id with the non-paged model call. Type and the
     * second department id are left unset on the bean.
     */
    public void queryConsignees(String rDeptId) {
        DeptPersonInputBean bean = new DeptPersonInputBean();
        bean.setRdeptid(rDeptId);
        mModel.queryDeptPersons(sessionParams.getDesKey(), sessionParams.getToken(), bean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())// 显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))// 使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<SecureResponse<DeptPersonOutputBean>>(errorHandler) {
                    @Override
                    public void onNext(SecureResponse<DeptPersonOutputBean> response) {
                        // This is the same result handling as queryDepartments, except that a
                        // non-empty list goes to showDeptPersons and the messages name consignees.
                        if (response.getResultCode() == 0) {
                            List<DeptPersonOutputBean> deliveryInputBeans = response.getList();
                            if (deliveryInputBeans == null) {
                                deliveryInputBeans = new ArrayList<>();
                            }
                            if (deliveryInputBeans == null || deliveryInputBeans.size() == 0) {
                                mRootView.showMessage("没有查询到收件人！");
                            } else {
                                mRootView.showDeptPersons(deliveryInputBeans);
                            }
                        } else {
                            mRootView.showMessage("加载收件人列表出错，请重新打开界面！");
                        }
                    }
                });
    }
}
