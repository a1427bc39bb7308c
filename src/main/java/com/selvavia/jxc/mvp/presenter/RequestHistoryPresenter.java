/*
 * Loads the paged history of Buhuo requests for its view. onCreate fetches the first page with an
 * empty GoodsInputBean. Later calls either refresh from page 1 or continue, stopping when
 * RequestHelper reports the last page. Each successful response updates the shared pageIndex and
 * totalCount from its Page.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.selvavia.jxc.app.http.Page;
import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.utils.RequestHelper;
import com.selvavia.jxc.contract.BuhuoContract;
import com.selvavia.jxc.mvp.model.entity.jxc.BuhuoRequestOutputSectionBean;
import com.selvavia.jxc.mvp.model.entity.jxc.GoodsInputBean;
import com.selvavia.jxc.mvp.ui.activity.RequestHistoryActivity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class RequestHistoryPresenter extends BasePresenter<BuhuoContract.Model, BuhuoContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    AuthStore userInfo;

    /**
     * pageIndex starts at 1; totalCount is 0 until a response reports a page.
     */
    private int pageIndex = 1;
    private int totalCount = 0;

    @Inject
    public RequestHistoryPresenter(BuhuoContract.Model model, BuhuoContract.View2 rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        // The cast requires the view's activity to be a RequestHistoryActivity; any other type
        // throws ClassCastException here.
        RequestHistoryActivity activity = (RequestHistoryActivity) mRootView.currentActivity();
        GoodsInputBean request = new GoodsInputBean();
        loadHistory(request, true, 0);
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
     * Sends the session's DES key and token with the caller's filter. Without refresh, once
     * RequestHelper.isLastPage reports the end, the view receives an empty list and a notice, and
     * no request is made.
     */
    public void loadHistory(GoodsInputBean request, boolean refresh, int offset) {

        // A refresh resets to page 1 and forces offset to 0 whatever the caller passed.
        if (refresh) {
            pageIndex = 1;
            offset = 0;
        } else if (RequestHelper.isLastPage(pageIndex, totalCount)) {
            mRootView.showBuhuoRequests(new ArrayList<>(), false);
            mRootView.showMessage("已经是最后一页");
            return;
        }

        // totalCount, not pageIndex, is what gets passed to the query here.
        mModel.queryBuhuoRequests(userInfo.getDesKey(), userInfo.getToken(), request, offset, totalCount)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(
                        disposable -> mRootView.showLoading()       // 显示loading
                )
                .subscribeOn(AndroidSchedulers.mainThread())         // 指定 subscribe() 发生在主线程
                .observeOn(AndroidSchedulers.mainThread())         // 指定在主线程
                .doFinally(
                        () -> mRootView.hideLoading()             // 隐藏loading
                )
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)) // 使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<SecureResponse<BuhuoRequestOutputSectionBean>>(errorHandler) {
                    @Override
                    public void onNext(SecureResponse<BuhuoRequestOutputSectionBean> obj) {
                        if (obj.getResultCode() == 0) {
                            // Logs 0 for a null list, but the list is passed to the view as
                            // received, including null, along with the refresh flag.
                            timber.log.Timber.i("成功：%d", obj.getList() == null ? 0 : obj.getList().size());
                            mRootView.showBuhuoRequests(obj.getList(), refresh);

                            // Paging state changes only when the response carries a Page.
                            // Otherwise the earlier values stay and feed the next isLastPage
                            // check.
                            Page page = obj.getPage();
                            if (page != null) {
                                pageIndex = page.getIndex();
                                totalCount = page.getCount();
                            }
                        } else {
                            // Any non-zero code shows this fixed prompt to pull down and retry,
                            // rather than the server's message.
                            mRootView.showMessage("加载历史清单出错，请下拉重试！");
                        }
                    }
                });
    }
}
