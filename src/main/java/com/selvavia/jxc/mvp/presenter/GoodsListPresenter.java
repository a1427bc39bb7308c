/*
 * Searches goods by type with pull-to-refresh and load-more. onCreate builds the first query from
 * the hosting GoodsListActivity's type and starts a refresh. pageIndex and totalCount are shared
 * across calls. A refresh resets them, each successful response with a page block overwrites them,
 * and a load-more checks them with RequestHelper.isLastPage before it sends a request. The search
 * runs on an io thread, while results and the loading indicator are handled on the main thread.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.selvavia.jxc.app.http.Page;
import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.utils.RequestHelper;
import com.selvavia.jxc.contract.GoodsSearchContract;
import com.selvavia.jxc.mvp.model.entity.jxc.GoodsInputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.GoodsOutputBean;
import com.selvavia.jxc.mvp.ui.activity.GoodsListActivity;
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

@ActivityScope
public class GoodsListPresenter extends BasePresenter<GoodsSearchContract.Model, GoodsSearchContract.View2> {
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
     * Holds the last count from the server and stays 0 until a page block arrives.
     */
    private int totalCount = 0;

    @Inject
    public GoodsListPresenter(GoodsSearchContract.Model model, GoodsSearchContract.View2 rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        GoodsInputBean inputBean = new GoodsInputBean();
        // The cast requires the view's current activity to be a GoodsListActivity, which supplies
        // the type for the first query.
        GoodsListActivity activity = (GoodsListActivity) mRootView.currentActivity();
        inputBean.setType(activity.getType());
        loadGoods(inputBean, true, 0);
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
     * The caller must pass the same input on every load-more call; the presenter keeps only page
     * numbers, not the search criteria.
     */
    public void loadGoods(GoodsInputBean input, boolean refresh, int offset) {//下拉刷新默认只请求第一页
        // A refresh forces page 1 and offset 0 and makes the view replace its list.
        if (refresh) {
            pageIndex = 1;
            offset = 0;//这个参数没有作用
        } else {//如果不是刷新操作，获取下一个分页
            if (RequestHelper.isLastPage(pageIndex, totalCount)) {
                // Appending an empty list with false closes the view's load-more state without
                // changing its contents.
                this.mRootView.showSearchResults(new ArrayList<>(), false);
                mRootView.showMessage("已经是最后一页");
                return;
            }
        }

        // totalCount from the last response goes out with each request.
        mModel.searchGoods(userSession.getDesKey(), userSession.getToken(), input, offset, totalCount).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<SecureResponse<GoodsOutputBean>>(errorHandler) {
            @Override
            public void onNext(SecureResponse<GoodsOutputBean> response) {
                // Only code 0 updates the view and the paging state; failures leave both as they
                // were.
                if (response.getResultCode() == 0) {
                    Timber.d("成功：%d", response.getList() == null ? 0 : response.getList().size());
                    List<GoodsOutputBean> list = response.getList();
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // refresh is captured from the outer call, so a load-more result is appended.
                    mRootView.showSearchResults(list, refresh);
                    Page page = response.getPage();
                    // Without a page block, pageIndex and totalCount keep their earlier values.
                    if (page != null) {
                        pageIndex = page.getIndex();
                        totalCount = page.getCount();
                    }
                } else {
                    mRootView.showMessage("加载货物列表出错，请下拉重试！");
                }
            }
        });
    }
}
