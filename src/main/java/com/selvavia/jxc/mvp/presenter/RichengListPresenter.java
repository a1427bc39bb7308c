/*
 * Loads a paged schedule list for a view that supports reload and load-more. pageIndex and
 * totalCount hold the Page from the last successful response, and RequestHelper.isLastPage uses
 * them to decide whether a load-more request is sent at all. onCreate triggers the first load, and
 * loadList either resets paging (reload) or continues from the given offset. The view receives
 * each page along with the reload flag.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.selvavia.jxc.app.http.CommonRequest;
import com.selvavia.jxc.app.http.Page;
import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.utils.RequestHelper;
import com.selvavia.jxc.contract.RichengContract;
import com.selvavia.jxc.mvp.model.entity.jxc.RichengOutputBean;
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
public class RichengListPresenter extends BasePresenter<RichengContract.Model, RichengContract.View2> {
    @Inject RxErrorHandler errorHandler;
    @Inject Application application;
    @Inject ImageLoader imageLoader;
    @Inject AppManager appManager;
    @Inject AuthStore userInfo;

    /**
     * Paging cursor taken from the last response's Page; reload resets pageIndex to 1, but
     * totalCount keeps its last value until a new Page arrives.
     */
    private int pageIndex = 1;
    private int totalCount = 0;

    @Inject
    public RichengListPresenter(RichengContract.Model model, RichengContract.View2 rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        // The first load is a reload, so paging starts from page 1 at offset 0.
        loadList(true, 0);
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
     * With reload, the given offset is ignored and replaced by 0; without it, a last-page check
     * happens first, and when that check is true the view gets an empty non-reload list plus a
     * message, and no request is sent.
     */
    public void loadList(boolean reload, int offset) {
        // An empty CommonRequest goes to the model unchanged; paging is carried by offset and
        // totalCount instead.
        CommonRequest request = new CommonRequest();
        if (reload) {
            pageIndex = 1;
            offset = 0;
        } else if (RequestHelper.isLastPage(pageIndex, totalCount)) {
            mRootView.showRichengList(new ArrayList<>(), false);
            mRootView.showMessage("已经是最后一页");
            return;
        }

        mModel.queryRichengList(userInfo.getDesKey(), userInfo.getToken(), request, offset, totalCount)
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
                            List<RichengOutputBean> list = result.getList();
                            Timber.d("成功：%d", list == null ? 0 : list.size());
                            // A missing list becomes an empty one, so showRichengList never
                            // receives null.
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            mRootView.showRichengList(list, reload);
                            Page page = result.getPage();
                            // When the response has no Page, the old pageIndex and totalCount stay
                            // in effect for the next last-page check.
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
