/*
 * Presenter for the push message history list. The first page loads when the lifecycle owner is
 * created. Each later loadPage call either resets to page one or, for load-more, checks
 * RequestHelper.isLastPage against the pageIndex and totalCount saved from the last reply, and
 * stops there without a request. The request runs on an io thread, shows and hides loading on the
 * main thread, and is tied to the view's lifecycle. A successful reply hands its rows to the view
 * together with the refresh flag and stores the page info for the next call.
 */
package com.selvavia.jxc.mvp.presenter.push;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.selvavia.jxc.app.http.Page;
import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.utils.RequestHelper;
import com.selvavia.jxc.mvp.contract.push.PushContract;
import com.selvavia.jxc.mvp.model.entity.push.PushMessageOutputBean;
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
 * Loads the push message history page by page: a refresh starts again from the first page,
 * load-more asks for the page after the rows shown.
 */
@ActivityScope
public class PushHistoryPresenter extends BasePresenter<PushContract.Model, PushContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    /**
     * Supplies the key and token sent with every push query.
     */
    @Inject
    AuthStore userSession;

    /**
     * Page index taken from the last reply's page info; set back to 1 on refresh.
     */
    private int pageIndex = 1;
    /**
     * Total taken from the last reply's page info; 0 until a reply carries one.
     */
    private int totalCount = 0;

    @Inject
    public PushHistoryPresenter(PushContract.Model model, PushContract.View2 rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        // Nothing is shown yet, so the first load is a refresh at offset 0.
        loadPage(true, 0);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first; the four fields are then cleared so the presenter no longer
        // holds them.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * @param offset the rows already shown; a refresh always starts at 0
     */
    public void loadPage(boolean refresh, int offset) {
        // A refresh ignores the caller's offset and the saved page index, so pull-to-refresh
        // always asks for the first page.
        if (refresh) {
            pageIndex = 1;
            offset = 0;
        } else if (RequestHelper.isLastPage(pageIndex, totalCount)) {
            // The last page reached: the view gets an empty non-refresh list, so no rows are
            // added, and no request is sent.
            mRootView.showPushMessages(new ArrayList<>(), false);
            mRootView.showMessage("已经是最后一页");
            return;
        }

        // totalCount goes along with the offset; on a refresh it is still the previous total,
        // because only pageIndex and offset are reset.
        mModel.queryPushMessages(userSession.getDesKey(), userSession.getToken(), offset, totalCount)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SecureResponse<PushMessageOutputBean>>(errorHandler) {
                    @Override
                    public void onNext(SecureResponse<PushMessageOutputBean> response) {
                        // 0 means success; any other code leaves pageIndex and totalCount
                        // unchanged and only shows a retry hint.
                        if (response.getResultCode() == 0) {
                            List<PushMessageOutputBean> list = response.getList();
                            Timber.d("成功：%d", list == null ? 0 : list.size());
                            // A null list becomes an empty one, so the view never receives null.
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            mRootView.showPushMessages(list, refresh);
                            Page page = response.getPage();
                            // Without page info the old values stay, so the next isLastPage check
                            // uses the previous reply's numbers.
                            if (page != null) {
                                pageIndex = page.getIndex();
                                totalCount = page.getCount();
                            }
                        } else {
                            mRootView.showMessage("加载消息出错，请下拉重试！");
                        }
                    }
                });
    }
}
