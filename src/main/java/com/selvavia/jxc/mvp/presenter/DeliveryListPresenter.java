/*
 * Loads the delivery list for the list screen page by page. onCreate starts with a refresh for the
 * activity's type. Later calls either refresh, which resets to the first page, or load more, which
 * first asks RequestHelper whether the stored page index and total count mark the last page. Each
 * successful response goes to the view with the refresh flag, and a Page in the response updates
 * pageIndex and totalCount for the next call.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.selvavia.jxc.app.http.Page;
import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.utils.RequestHelper;
import com.selvavia.jxc.contract.DeliveryContract;
import com.selvavia.jxc.mvp.model.entity.jxc.DeliveryInputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.DeliveryOutputBean;
import com.selvavia.jxc.mvp.ui.activity.DeliveryListActivity;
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
public class DeliveryListPresenter extends BasePresenter<DeliveryContract.Model, DeliveryContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;

    @Inject
    AppManager appManager;

    @Inject
    AuthStore sessionParams;

    /**
     * 1-based page index; totalCount stays 0 until a response carries a Page.
     */
    private int pageIndex = 1;
    /**
     * Sent back to the model with every query, so each request carries the last count the server
     * reported.
     */
    private int totalCount = 0;

    @Inject
    public DeliveryListPresenter(
            DeliveryContract.Model model, DeliveryContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * 此方法对应 Activity 的 onCreate
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        DeliveryListActivity activity = (DeliveryListActivity) mRootView.currentActivity();
        DeliveryInputBean bean = new DeliveryInputBean();
        bean.setType(activity.getType());
        // Refresh is true here, so the offset argument would be forced to 0 anyway.
        loadDeliveries(bean, true, 0);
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
     * For load-more calls the offset comes from the caller; only refresh forces it to 0. Refresh
     * resets pageIndex but not totalCount, which keeps its last value until a response replaces
     * it.
     */
    public void loadDeliveries(DeliveryInputBean deliveryInputBean, boolean refresh, int offset) {
        if (refresh) {
            pageIndex = 1;
            offset = 0;
        } else {
            // On the last page the view receives an empty list with refresh false plus a message,
            // and no request is sent.
            if (RequestHelper.isLastPage(pageIndex, totalCount)) {
                List<DeliveryOutputBean> l = new ArrayList<>();
                mRootView.showDeliveries(l, false);
                mRootView.showMessage("已经是最后一页");
                return;
            }
        }

        // The query runs on io. Loading is shown on the main thread when the call starts, and
        // doFinally hides it whatever the outcome.
        mModel.queryDeliveries(sessionParams.getDesKey(), sessionParams.getToken(),
                deliveryInputBean, offset, totalCount)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())// 显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))// 使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<SecureResponse<DeliveryOutputBean>>(errorHandler) {
                    @Override
                    public void onNext(SecureResponse<DeliveryOutputBean> response) {
                        if (response.getResultCode() == 0) {
                            timber.log.Timber.i("成功：%d", response.getList() == null ? 0 : response.getList().size());

                            List<DeliveryOutputBean> deliveryInputBeans = response.getList();
                            if (deliveryInputBeans == null) {
                                deliveryInputBeans = new ArrayList<>();
                            }
                            // The refresh flag given to this call is passed along unchanged with
                            // the list, even when the list is empty.
                            mRootView.showDeliveries(deliveryInputBeans, refresh);

                            Page page = response.getPage();
                            // Without a Page the paging state keeps its previous values, so the
                            // next last-page check uses the old index and count.
                            if (page != null) {
                                pageIndex = page.getIndex();
                                totalCount = page.getCount();
                            }
                        } else {
                            mRootView.showMessage("加载物流清单出错，请下拉重试！");
                        }
                    }
                });
    }
}
