/*
 * Shows a paged list of glasses orders with pull-to-refresh and load-more. pageIndex and
 * totalCount are shared by successive loadOrders calls. A refresh resets them, each successful
 * response with a page block overwrites them, and a load-more first checks them with
 * RequestHelper.isLastPage. onCreate starts with a refresh. The query runs on an io thread, the
 * loading indicator and results are handled on the main thread, and the subscription is bound to
 * the view's lifecycle.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.selvavia.jxc.app.http.Page;
import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.utils.RequestHelper;
import com.selvavia.jxc.contract.GlassOrderContract;
import com.selvavia.jxc.mvp.model.entity.GlassOrderItemOutputBean;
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

import timber.log.Timber;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 验光单加载列表
 */

@ActivityScope
public class GlassOrderPresenter extends BasePresenter<GlassOrderContract.Model, GlassOrderContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    AuthStore userSession;

    //分页
    private int pageIndex = 1;
    /**
     * Holds the count from the last page block and stays 0 until one arrives.
     */
    private int totalCount = 0;

    @Inject
    public GlassOrderPresenter(GlassOrderContract.Model model, GlassOrderContract.View2 rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        // The first load is a refresh, so pageIndex is reset and offset becomes 0.
        loadOrders(true, 0);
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
     * @param forceRefresh 强制请求网络
     * @param offset       已显示的条数
     */
    public void loadOrders(boolean forceRefresh, int offset) {//下拉刷新默认只请求第一页
        // forceRefresh forces page 1 and offset 0; the view is later told to replace its list
        // instead of appending to it.
        if (forceRefresh) {
            pageIndex = 1;
            offset = 0;//这个参数没有作用
        } else {//如果不是刷新操作，获取下一个分页
            // Before the first response totalCount is 0; whether that counts as the last page is
            // decided by RequestHelper.
            if (RequestHelper.isLastPage(pageIndex, totalCount)) {
                // An empty append with false ends the view's load-more state without changing its
                // contents.
                this.mRootView.showGlassOrders(new ArrayList<>(), false);
                mRootView.showMessage("已经是最后一页");
                return;
            }
        }

        // totalCount from the previous response is sent with the request, so skipping the update
        // below changes later requests.
        mModel.queryGlassOrders(userSession.getDesKey(), userSession.getToken(), offset, totalCount).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<SecureResponse<GlassOrderItemOutputBean>>(errorHandler) {
            @Override
            public void onNext(SecureResponse<GlassOrderItemOutputBean> response) {
                // Only code 0 changes the view and the paging state.
                if (response.getResultCode() == 0) {
                    Timber.d("成功：%d", response.getList() == null ? 0 : response.getList().size());
                    // A null list becomes an empty one, so the view never receives null.
                    List<GlassOrderItemOutputBean> list = response.getList();
                    if(list == null){
                        list = new ArrayList<>();
                    }
                    // forceRefresh is captured from the outer call and decides whether the view
                    // replaces or appends.
                    mRootView.showGlassOrders(list, forceRefresh);
                    Page page = response.getPage();
                    // When the response has no page block, the old pageIndex and totalCount are
                    // kept.
                    if (page != null) {
                        pageIndex = page.getIndex();
                        totalCount = page.getCount();
                    }
                } else {
                    // Unlike the gift list, failures show the server's own error message, which is
                    // also logged.
                    mRootView.showMessage(response.getErrorMessage());
                    Timber.d("失败：%s", response.getErrorMessage());
                }
            }
        });
    }
}
