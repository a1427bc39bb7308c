/*
 * Shows a paged list of gifts and claims them. pageIndex and totalCount carry the paging state
 * between calls. Every successful response that has a page block overwrites both values. A later
 * non-refresh call asks RequestHelper whether pageIndex has reached the end before it requests
 * anything. onCreate starts with a refresh load. confirmGifts calls the claim endpoint and, on
 * success, closes the screen. Requests run on an io thread, while the loading indicator and
 * results are handled on the main thread, and the subscription is bound to the view's lifecycle.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.selvavia.jxc.app.http.Page;
import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.app.utils.RequestHelper;
import com.selvavia.jxc.contract.GiftContract;
import com.selvavia.jxc.mvp.model.entity.ConfirmGiftOutputBean;
import com.selvavia.jxc.mvp.model.entity.GiftOutputBean;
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
 * 加载赠品列表的presenter
 */
@ActivityScope
public class GiftListPresenter extends BasePresenter<GiftContract.Model, GiftContract.View2> {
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
     * The record count from the last page block; it stays 0 until a response carries one.
     */
    private int totalCount = 0;

    @Inject
    public GiftListPresenter(GiftContract.Model model, GiftContract.View2 rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        // The first load is a refresh, so pageIndex starts at 1 and the offset argument is
        // ignored.
        loadGifts(true, 0);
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
     * 加载指定页的赠品
     *
     * @param refresh 强制刷新
     */
    public void loadGifts(boolean refresh, int offset) {//下拉刷新默认只请求第一页
        // A refresh always restarts at page 1 and offset 0, whatever the caller passed. The
        // refresh flag then tells the view to replace its list rather than append to it.
        if (refresh) {
            pageIndex = 1;
            offset = 0;//这个参数没有作用
        } else {//如果不是刷新操作，获取下一个分页
            // Paging state comes from the last response; before any page arrives totalCount is 0,
            // and RequestHelper decides whether that counts as the last page.
            if (RequestHelper.isLastPage(pageIndex, totalCount)) {
                // An empty list with refresh false adds nothing to the view but still completes
                // the load-more cycle, before the message reports that the end was reached.
                this.mRootView.showGifts(new ArrayList<>(), false);
                mRootView.showMessage("已经是最后一页");
                return;
            }
        }

        // totalCount is sent as the second paging argument, so the request depends on the count the
        // server last returned.
        mModel.queryGifts(userSession.getDesKey(), userSession.getToken(), offset, totalCount).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<SecureResponse<GiftOutputBean>>(errorHandler) {
            @Override
            public void onNext(SecureResponse<GiftOutputBean> response) {
                // Only code 0 updates the view and the paging state; failures leave pageIndex and
                // totalCount as they were.
                if (response.getResultCode() == 0) {
                    // Logs the number of gifts received, counting a null list as 0.
                    Timber.d("成功：%d", response.getList() == null ? 0 : response.getList().size());
                    List<GiftOutputBean> list = response.getList();
                    if(list == null){
                        list = new ArrayList<>();
                    }
                    // refresh is captured from the outer call, so a load-more result is appended
                    // and a refresh result replaces the list.
                    mRootView.showGifts(list, refresh);
                    Page page = response.getPage();
                    // Without a page block, the old pageIndex and totalCount remain. The next
                    // isLastPage check then works on values from an earlier response.
                    if (page != null) {
                        pageIndex = page.getIndex();
                        totalCount = page.getCount();
                    }
                } else {
                    mRootView.showMessage("加载红包出错，请下拉重试！");
                }
            }
        });
    }

    /**
     * 调用接口领取红包
     */
    public void confirmGifts(){
        // The claim is skipped when the view reports isFirstPage; what counts as the first page is
        // decided by the view, not by this presenter's pageIndex.
        if(mRootView.isFirstPage()){
            mRootView.showMessage("没有待领取的红包");
            return;
        }

        mModel.queryGiftConfirm(userSession.getDesKey(), userSession.getToken()).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<SecureResponse<ConfirmGiftOutputBean>>(errorHandler) {
            @Override
            public void onNext(SecureResponse<ConfirmGiftOutputBean> response) {
                if (response.getResultCode() == 0) {
                    // A success with null data shows no toast but still closes the screen.
                    ConfirmGiftOutputBean data = response.getData();
                    if(data != null){
                        CommonUtils.showToast(mRootView.currentActivity(), data.getTips());
                    }
                    //关闭当前页面
                    mRootView.killMyself();
                } else {
                    mRootView.showMessage(response.getErrorMessage());
                }
            }
        });
    }
}
