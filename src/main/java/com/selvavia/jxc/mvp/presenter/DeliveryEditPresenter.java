/*
 * Drives the delivery editing screen. On create it loads the goods that may be added and, when a
 * delivery id exists, the goods already on that delivery; later it submits the edited goods. The
 * addable list is kept in the goods field, which searchGoods filters locally and getGoods and
 * setGoods expose. The goods already present go straight to the view and are not stored. Both
 * loads use the same model query with different input beans, and every request runs on the io
 * scheduler while loading is shown on the main thread.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.contract.GoodsManageContract;
import com.selvavia.jxc.mvp.model.entity.jxc.GoodsOutputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.QueryGoodsInputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.SubmitGoodsInputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.SubmitGoodsOutputBean;
import com.selvavia.jxc.mvp.ui.activity.DeliveryEditActivity;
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

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class DeliveryEditPresenter extends BasePresenter<GoodsManageContract.Model, GoodsManageContract.View2> {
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
     * Holds the result of the last successful category load and stays empty until that response
     * arrives, so searchGoods finds nothing before then. It is replaced as a whole, never appended
     * to, and setGoods may set it to null, which searchGoods handles.
     */
    private List<GoodsOutputBean> goods = new ArrayList<>();

    @Inject
    public DeliveryEditPresenter(
            GoodsManageContract.Model model, GoodsManageContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * 此方法对应 Activity 的 onCreate
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        // The activity supplies the type and delivery id. The cast means this presenter only works
        // when its view's activity is a DeliveryEditActivity.
        DeliveryEditActivity activity = (DeliveryEditActivity) mRootView.currentActivity();
        QueryGoodsInputBean bean1 = new QueryGoodsInputBean();
        bean1.setType(activity.getType());
        bean1.setDeliveryid(activity.getDeliveryId());
        // The two loads are independent requests with no ordering between their responses.
        // showGoods may run before or after goods is filled.
        loadCategories(bean1); // 查询可以添加的品类
        // Existing goods load only when an id is present.
        if (!StringUtils.isEmpty(activity.getDeliveryId())){
            // 加载已经存在的货品
            QueryGoodsInputBean bean = new QueryGoodsInputBean();
            // The existing-goods query uses the fixed type "40-41" with the delivery id as objid.
            // The category query above uses the activity's type and sets deliveryid instead.
            bean.setType("40-41");
            bean.setObjid(activity.getDeliveryId());
            loadGoods(bean);
        }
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
     * Passes the goods already on the delivery to showGoods. A null list is shown as empty, and a
     * nonzero result code shows an error message instead.
     */
    private void loadGoods(QueryGoodsInputBean bean) {
        mModel.queryGoods(sessionParams.getDesKey(), sessionParams.getToken(), bean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())// 显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))// 使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<SecureResponse<GoodsOutputBean>>(errorHandler) {
                    @Override
                    public void onNext(SecureResponse<GoodsOutputBean> response) {
                        if (response.getResultCode() == 0) {
                            List<GoodsOutputBean> goodsOutputBeans = response.getList();
                            if (goodsOutputBeans == null) {
                                goodsOutputBeans = new ArrayList<>();
                            }
                            timber.log.Timber.i("初始化的品类数量：" + goodsOutputBeans.size());
                            mRootView.showGoods(goodsOutputBeans);
                        } else {
                            mRootView.showMessage("加载货物列表出错，请重新打开界面！");
                        }
                    }
                });
    }

    /**
     * Keeps each stored item whose title, fullpy or shortpy contains s, returning a new list every
     * time. The list is empty when goods is null or empty. Only the query is lowercased; the
     * fields are compared as stored. For example, with s "AB", an item whose shortpy is "ab"
     * matches, while one whose shortpy is "AB" does not.
     */
    public List<GoodsOutputBean> searchGoods(String s) {
        s = s == null ? s : s.toLowerCase();
        List<GoodsOutputBean> list = new ArrayList<>();

        if (goods == null || goods.size() == 0) {
            return list;
        }

        // && binds tighter than ||, so each field is tested only when it is non-null. An item
        // matching several fields is still added once.
        for (GoodsOutputBean bean : goods) {
            if (bean.getTitle() != null && bean.getTitle().contains(s) ||
                    bean.getFullpy() != null && bean.getFullpy().contains(s) ||
                    bean.getShortpy() != null && bean.getShortpy().contains(s)) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Stores the list in goods instead of showing it. A nonzero result code leaves the previous
     * goods unchanged and only shows a message.
     */
    private void loadCategories(QueryGoodsInputBean bean) {
        mModel.queryGoods(sessionParams.getDesKey(), sessionParams.getToken(), bean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading()) // 显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)) // 使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<SecureResponse<GoodsOutputBean>>(errorHandler) {
                    @Override
                    public void onNext(SecureResponse<GoodsOutputBean> response) {
                        if (response.getResultCode() == 0) {
                            // 查询商品其实和查询品类是一样的接口，所以，单据查询 和 添加 均使用了这一个接口来查询
                            List<GoodsOutputBean> goodsOutputBeans = response.getList();
                            if (goodsOutputBeans == null) {
                                goodsOutputBeans = new ArrayList<>();
                            }
                            goods = goodsOutputBeans;
                            timber.log.Timber.i("可以添加的品类数量：" + goods.size());
                        } else {
                            mRootView.showMessage("加载品类列表出错，请重新打开界面！");
                        }
                    }
                });
    }

    /**
     * Reports the outcome at three levels. A nonzero result code shows the response's error
     * message. Code 0 with no data shows a generic failure. Code 0 with data succeeds only when
     * its rt equals "0"; otherwise the data's msg is shown, or a generic text when msg is empty.
     */
    public void submitGoods(SubmitGoodsInputBean bean) {
        mModel.submitGoods(sessionParams.getDesKey(), sessionParams.getToken(), bean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading()) // 显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)) // 使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<SecureResponse<SubmitGoodsOutputBean>>(errorHandler) {
                    @Override
                    public void onNext(SecureResponse<SubmitGoodsOutputBean> response) {
                        if (response.getResultCode() == 0) {
                            SubmitGoodsOutputBean data = response.getData();
                            if (data != null) {
                                // Calling equals on the literal keeps a null rt from throwing, and
                                // a null rt counts as failure.
                                if ("0".equals(data.getRt())) {
                                    timber.log.Timber.i("成功");
                                    mRootView.showMessage("提交成功！");
                                    // This is the only path that calls showSubmitSuccess.
                                    mRootView.showSubmitSuccess();
                                } else {
                                    if (!StringUtils.isEmpty(data.getMsg())) {
                                        mRootView.showMessage(data.getMsg());
                                    } else {
                                        mRootView.showMessage("提交失败，请重试！");
                                    }
                                }
                            } else {
                                mRootView.showMessage("提交失败，请重试！");
                            }
                        } else {
                            mRootView.showMessage(response.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller affect later calls
     * to searchGoods.
     */
    public List<GoodsOutputBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsOutputBean> goods) {
        this.goods = goods;
    }
}
