/*
 * Loads one flat list of goods and shows it grouped by department, one group per distinct deptid,
 * in the order each deptid first appears. Each group gets the same tips text and a showTips value
 * of "1". The load starts on creation and can be called again; every call rebuilds the groups from
 * scratch. The query sends the session's DES key and token, runs on an io thread, and shows its
 * results on the main thread.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.contract.CategoricalGoodsContract;
import com.selvavia.jxc.mvp.model.entity.CategoricalGoods;
import com.selvavia.jxc.mvp.model.entity.jxc.GoodsOutputBean;
import com.selvavia.jxc.mvp.ui.activity.GoodsBuhuoActivity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class GoodsBuhuoPresenter extends BasePresenter<CategoricalGoodsContract.Model, CategoricalGoodsContract.View2> {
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

    @Inject
    public GoodsBuhuoPresenter(CategoricalGoodsContract.Model model, CategoricalGoodsContract.View2 rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        // The cast requires the view's current activity to be a GoodsBuhuoActivity; any other
        // activity throws ClassCastException.
        GoodsBuhuoActivity activity = (GoodsBuhuoActivity) mRootView.currentActivity();
        loadBuhuoGoods();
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
     * 加载列表并分组
     */
    public void loadBuhuoGoods() {
        // The list comes back unpaged in one response, so there is no paging state to keep.
        mModel.queryCategoricalGoods(userSession.getDesKey(), userSession.getToken()).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<SecureResponse<GoodsOutputBean>>(errorHandler) {
            @Override
            public void onNext(SecureResponse<GoodsOutputBean> response) {
                // Any non-zero code shows a fixed message and leaves the view unchanged.
                if (response.getResultCode() == 0) {
                    Timber.d("成功：%d", response.getList() == null ? 0 : response.getList().size());
                    List<GoodsOutputBean> list = response.getList();
                    // A null list is treated as empty, which gives the view an empty group list.
                    if (list == null) {
                        list = new ArrayList<>();
                    }

                    // Holds the groups in first-seen order; the map below only finds the existing
                    // group for a deptid.
                    List<CategoricalGoods> categoricalGoods = new ArrayList<>();

                    Map<String, CategoricalGoods> map = new HashMap<>();
                    for (GoodsOutputBean goods : list) {
                        CategoricalGoods arr;
                        // For example, deptids A, B, A produce two groups: A holds the first and
                        // third items, and B holds the second. A null deptid is a valid HashMap
                        // key, so items without one share a single group.
                        if (map.containsKey(goods.getDeptid())) {
                            arr = map.get(goods.getDeptid());
                        } else {
                            arr = new CategoricalGoods();
                            // The group takes its name from the first item with that deptid; later
                            // items with a different deptname do not rename it.
                            arr.setName(goods.getDeptname());
                            arr.setGroupId(goods.getDeptid());
                            arr.setList(new ArrayList<>());
                            arr.setTips("去补货》");
                            arr.setShowTips("1");
                            // Each new group is added to the list and to the map together, so both
                            // always hold the same groups.
                            categoricalGoods.add(arr);
                            map.put(goods.getDeptid(), arr);
                        }
                        // Items keep their response order within each group.
                        arr.getList().add(goods);
                    }

                    mRootView.showCategoricalGoods(categoricalGoods);
                } else {
                    mRootView.showMessage("加载补货列表出错，请稍后重试！");
                }
            }
        });
    }
}
