/*
 * Loads the goods on one delivery and submits a return for them. On creation, the presenter reads
 * the delivery id from the hosting DeliveryReturnActivity and, if one is set, queries that
 * delivery's goods; it then hands them to the view after copying each item's ct into srcct.
 * submitReturn posts a request that the caller builds and reports the result, clearing the view
 * through showEmpty on success. Both calls send the session's DES key and token. Transport and
 * parsing errors go to the injected RxErrorHandler rather than to onNext.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.contract.GoodsListContract;
import com.selvavia.jxc.mvp.model.entity.jxc.GoodsOutputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.QueryGoodsInputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.SubmitGoodsInputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.SubmitGoodsOutputBean;
import com.selvavia.jxc.mvp.ui.activity.DeliveryReturnActivity;
import com.blankj.utilcode.util.StringUtils;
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
 * 送货单退货的ListPresenter
 */
@ActivityScope
public class DeliveryReturnPresenter extends BasePresenter<GoodsListContract.Model, GoodsListContract.View2> {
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

    /**
     * Read and replaced only through the getter and setter below; loadGoods passes its result
     * straight to the view and never stores it here.
     */
    private List<GoodsOutputBean> goodsList = new ArrayList<>();

    @Inject
    public DeliveryReturnPresenter(GoodsListContract.Model model, GoodsListContract.View2 rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        // The cast requires the view's current activity to be a DeliveryReturnActivity; any other
        // activity throws ClassCastException.
        DeliveryReturnActivity activity = (DeliveryReturnActivity) mRootView.currentActivity();
        // With no delivery id, no request is made and the view keeps whatever it shows.
        if(!StringUtils.isEmpty(activity.getDeliveryId())){
            QueryGoodsInputBean inputBean = new QueryGoodsInputBean();
            inputBean.setType("40-41");
            inputBean.setObjid(activity.getDeliveryId());
            loadGoods(inputBean);
        }
    }

    /**
     * The injected activity-scope references are dropped after the base teardown; userSession is
     * left in place.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    private void loadGoods(QueryGoodsInputBean params){
        // The first subscribeOn(io) picks the thread for the network call. The later
        // subscribeOn(mainThread) makes doOnSubscribe, and so showLoading, run on the main thread.
        // observeOn(mainThread) delivers onNext and doFinally there, so hideLoading runs on
        // success, error or disposal.
        mModel.queryGoodsList(userSession.getDesKey(), userSession.getToken(), params).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<SecureResponse<GoodsOutputBean>>(errorHandler) {
            @Override
            public void onNext(SecureResponse<GoodsOutputBean> response) {
                // A result code of 0 is the only success; any other code shows a fixed message and
                // leaves the view's list untouched.
                if (response.getResultCode() == 0) {
                    List<GoodsOutputBean> list = response.getList();
                    // A missing list is treated as empty, so the view always receives a non-null
                    // list.
                    if(list == null){
                        list = new ArrayList<>();
                    }
                    Timber.d("初始化的品类数量：" + list.size());
                    // srcct keeps the loaded count beside ct. For example, an item loaded with ct
                    // 5 gets srcct 5, so the two can later be compared.
                    for(GoodsOutputBean g : list) {
                        g.setSrcct(g.getCt());
                    }
                    mRootView.showGoodsList(list);
                } else {
                    mRootView.showMessage("加载货物列表出错，请重新打开界面！");
                }
            }
        });
    }

    /**
     * 退货
     */
    public void submitReturn(SubmitGoodsInputBean inputBean){
        // The caller must fill inputBean completely; it is sent unchanged with the session key and
        // token, using the same threading and loading-indicator order as loadGoods.
        mModel.submitGoodsList(userSession.getDesKey(), userSession.getToken(), inputBean).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<SecureResponse<SubmitGoodsOutputBean>>(errorHandler) {
            @Override
            public void onNext(SecureResponse<SubmitGoodsOutputBean> response) {
                // Success is checked at two levels: the response code first, then rt inside the
                // returned data.
                if (response.getResultCode() == 0) {
                    SubmitGoodsOutputBean result = response.getData();
                    // A success code with no data is still reported as a failed submit.
                    if(result == null){
                        mRootView.showMessage("提交失败，请重试！");
                        return;
                    }
                    // The comparison is written as "0".equals(...), so a null rt falls into the
                    // failure branch instead of throwing.
                    if("0".equals(result.getRt())){
                        Timber.d("退货成功");
                        mRootView.showMessage("退货成功！");
                        mRootView.showEmpty();
                    }else{
                        // A non-empty server message is preferred; a null or empty message falls
                        // back to the generic retry text.
                        if(!StringUtils.isEmpty(result.getMsg())){
                            mRootView.showMessage(result.getMsg());
                        }else{
                            mRootView.showMessage("提交失败，请重试！");
                        }
                    }
                } else {
                    // For a non-zero response code, the response's own error message is shown
                    // as-is.
                    mRootView.showMessage(response.getErrorMessage());
                }
            }
        });
    }

    /**
     * Returns the stored instance itself, so callers that change it change the presenter's list.
     */
    public List<GoodsOutputBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsOutputBean> goodsList) {
        this.goodsList = goodsList;
    }
}
