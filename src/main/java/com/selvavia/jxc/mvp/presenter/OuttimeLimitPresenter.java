/*
 * Loads a filtered goods list page by page for the view and keeps the paging position between
 * calls. Creation starts a refresh load whose input carries the view's filter keyword as its type;
 * later calls pass their own input. Each load sends the session key and token with the input,
 * offset and current total, and shows loading on the main thread. On success it shows the items
 * and stores the returned page index and total count.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.selvavia.jxc.app.http.Page;
import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.utils.RequestHelper;
import com.selvavia.jxc.contract.GoodsFilterContract;
import com.selvavia.jxc.mvp.model.entity.jxc.GoodsInputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.GoodsOutputBean;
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

/**
 * Presenter for the filtered goods list. It pages with a single pageIndex/totalCount pair that
 * refresh resets.
 */
@ActivityScope
public class OuttimeLimitPresenter extends BasePresenter<GoodsFilterContract.Model, GoodsFilterContract.View2> {
    @Inject
    RxErrorHandler errorHandler = null;
    @Inject
    Application application = null;
    @Inject
    ImageLoader imageLoader = null;
    @Inject
    AppManager appManager = null;
    /**
     * Source of the key and token sent with every goods query.
     */
    @Inject
    AuthStore userSession = null;

    /**
     * Page index and total count from the last successful response; isLastPage reads both before
     * any non-refresh load.
     */
    private int pageIndex = 1;
    private int totalCount = 0;

    @Inject
    public OuttimeLimitPresenter(GoodsFilterContract.Model model, GoodsFilterContract.View2 rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        // The keyword goes into the input's type field, and this first load is a refresh, so it
        // starts from page 1 with offset 0.
        GoodsInputBean bean = new GoodsInputBean();
        bean.setType(mRootView.getFilterKeyword());
        loadGoodsList(bean, true, 0);
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown first, then releases the injected references.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void loadGoodsList(GoodsInputBean input, boolean isRefresh, int offset) {
        // A refresh resets to page 1 and forces offset to 0. Otherwise, when the last page is
        // already reached, an empty append is sent and no request is made.
        if (isRefresh){
            pageIndex = 1;
            offset = 0;
        } else {
            if(RequestHelper.isLastPage(this.pageIndex, this.totalCount)) {
                mRootView.showFilteredGoods(new ArrayList<>(), false);
                mRootView.showMessage("已经是最后一页");
                return;
            }
        }
        // The query runs on the io scheduler. The second subscribeOn moves showLoading to the main
        // thread, and doFinally hides it however the stream ends. The lifecycle binding stops
        // delivery once the view is gone.
        mModel.queryFilteredGoods(userSession.getDesKey(), userSession.getToken(), input, offset, totalCount).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> { mRootView.showLoading(); })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> { mRootView.hideLoading(); })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SecureResponse<GoodsOutputBean>>(errorHandler) {
                    @Override
                    public void onNext(SecureResponse<GoodsOutputBean> secureResponse) {
                        int resultCode = secureResponse.getResultCode();
                        // On success a null list is replaced with an empty one before showing. The
                        // paging fields change only when the response includes a Page.
                        if(resultCode == 0) {
                            timber.log.Timber.i("成功：%d", secureResponse.getList() == null ? 0 : secureResponse.getList().size());
                            List<GoodsOutputBean> list = secureResponse.getList();
                            if(null == list) {
                                list = new ArrayList<GoodsOutputBean>();
                            }
                            mRootView.showFilteredGoods(list, isRefresh);
                            Page page = secureResponse.getPage();
                            if(null != page) {
                                pageIndex = page.getIndex();
                                totalCount = page.getCount();
                            }
                        } else {
                            // A non-zero result code shows a message asking the user to pull down
                            // and retry; the list and paging fields are left as they were.
                            mRootView.showMessage("加载清单出错，请下拉重试！");
                        }
                    }
                });
    }
}
