/*
 * Loads the goods that can be edited for a goods request, lets the view search them by keyword and
 * department, and submits the finished request. When the view's lifecycle reaches ON_CREATE, a
 * query by the activity's type fills goodsList and calls showEditGoods. For type "36" with a
 * non-empty dept id, a second query returns details through showEditDetails instead. filterGoods
 * only searches goodsList, so it returns an empty list until the first query has succeeded. Every
 * request runs its network call on the io scheduler and handles its reply on the main thread.
 * Loading is shown around each request, and the request is bound to the view's lifecycle.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.contract.GoodsEditContract;
import com.selvavia.jxc.mvp.model.entity.jxc.GoodsOutputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.QueryGoodsInputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.SubmitGoodsInputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.SubmitGoodsOutputBean;
import com.selvavia.jxc.mvp.ui.activity.GoodsRequestActivity;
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

@ActivityScope
public class GoodsRequestPresenter extends BasePresenter<GoodsEditContract.Model, GoodsEditContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    
    @Inject
    AuthStore session;

    /**
     * Full list from the latest successful loadGoodsList, and the only source filterGoods
     * searches. It starts empty, and the objid query never writes it. setGoodsList may replace it
     * with null, which filterGoods treats as empty.
     */
    private List<GoodsOutputBean> goodsList = new ArrayList<>();

    @Inject
    public GoodsRequestPresenter(GoodsEditContract.Model model, GoodsEditContract.View2 rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        // Precondition: the view's current activity must be a GoodsRequestActivity, or this cast
        // throws ClassCastException before any query is sent.
        GoodsRequestActivity activity= (GoodsRequestActivity) mRootView.currentActivity();
        String fid=activity.getType();

        // The query by the activity's own type is always sent. It is the only one that fills
        // goodsList.
        QueryGoodsInputBean inputBean=new QueryGoodsInputBean();
        inputBean.setType(activity.getType());
        loadGoodsList(inputBean);

        // The second query is sent only for type "36" and only when the dept id is not empty. It
        // uses the combined type "36-37" plus objid, and its result goes to showEditDetails.
        // goodsList is not changed.
        if ("36".equals(fid)&&!StringUtils.isEmpty(activity.getDeptId())){//类型为36时再按objid查询一次
            QueryGoodsInputBean inputBean2=new QueryGoodsInputBean();
            inputBean2.setType("36-37");
            inputBean2.setObjid(activity.getDeptId());
            loadGoodsByObjId(inputBean2);
        }
    }

    @Override
    public void onDestroy() {
        // Runs the base cleanup first, then drops the injected references so they are not held
        // past the view's life.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }


    /**
     * 按objid加载商品List
     *
     */
    private void loadGoodsByObjId(QueryGoodsInputBean inputBean) {
        // Because doOnSubscribe sits below subscribeOn(io) and above subscribeOn(mainThread),
        // showLoading runs on the main thread. The upstream network call still subscribes on io,
        // since the first subscribeOn wins upstream. observeOn puts onNext on the main thread,
        // doFinally hides loading on success, error or disposal, and failures go to errorHandler.
        mModel.queryGoodsForEdit(session.getDesKey(),session.getToken(), inputBean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SecureResponse<GoodsOutputBean>>(errorHandler) {
                    @Override
                    public void onNext(SecureResponse<GoodsOutputBean> resp) {
                        // A non-zero result code only shows a reopen message. A null list becomes
                        // an empty one, so showEditDetails always receives a list.
                        if (resp.getResultCode() == 0) {
                            List<GoodsOutputBean> goodsList=resp.getList();
                            if (goodsList==null){
                                goodsList=new ArrayList<>();
                            }
                            Timber.d("初始化的品类数量："+goodsList.size());
                            //展示查询到的品类列表
                            mRootView.showEditDetails(goodsList);
                        } else {
                            mRootView.showMessage("加载品类列表出错，请重新打开界面！");
                        }

                    }
                });
    }

    /**
     * 搜索商品
     *
     * @param input 搜索关键字
     */
    public List<GoodsOutputBean> filterGoods(String input,String deptId) {
        // Only the keyword is lowercased. The title and pinyin fields are compared as stored.
        if (input!=null){
            input=input.toLowerCase();
        }

        List<GoodsOutputBean> searchedGoods=new ArrayList<>();
        //如果完整的商品列表都没有 直接返回空
        if (goodsList==null||goodsList.size()==0){
          return searchedGoods;
        }else {
            //遍历 总商品列表 找出所有符合条件的 商品
            for (GoodsOutputBean bean:goodsList){
                // A bean matches when the keyword is a substring of its title, full pinyin or
                // short pinyin. For example, input "AB" becomes "ab" and matches shortpy "abc".
                // With deptId "5", it is kept only if the bean's deptid is "5". With deptId empty,
                // it is kept whatever its deptid.
                if (bean.getTitle()!=null &&bean.getTitle().contains(input)
                        || bean.getFullpy() != null && bean.getFullpy().contains(input)
                        || bean.getShortpy() != null && bean.getShortpy().contains(input)) {
                    // When deptId is not empty, matches are kept only if their own deptid is not
                    // empty and equals deptId exactly. Otherwise every keyword match is kept.
                    if (!StringUtils.isEmpty(deptId)){
                        //按deptId过滤
                        if (!StringUtils.isEmpty(bean.getDeptid())){
                            //deptid相同的才添加
                            if (bean.getDeptid().equals(deptId)){
                                searchedGoods.add(bean);
                            }
                        }
                    }else {
                        //deptId为空 直接添加
                        searchedGoods.add(bean);
                    }
                }
            }
        }
        return searchedGoods;
    }


    /**
     * 加载商品List
     *
     */
    private void loadGoodsList(QueryGoodsInputBean inputBean) {
        // Same threading, loading and lifecycle chain as loadGoodsByObjId. Only the success
        // handling differs: this reply replaces goodsList.
        mModel.queryGoodsForEdit(session.getDesKey(),session.getToken(), inputBean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SecureResponse<GoodsOutputBean>>(errorHandler) {
                    @Override
                    public void onNext(SecureResponse<GoodsOutputBean> resp) {
                        if (resp.getResultCode() == 0) {
                            List<GoodsOutputBean> goodsList=resp.getList();
                            if (goodsList==null){
                                goodsList=new ArrayList<>();
                            }
                            // The field is assigned before the view is updated, so any filterGoods
                            // call the view makes afterwards searches the new list.
                            GoodsRequestPresenter.this.goodsList = goodsList;
                            //展示查询到的品类列表
                            mRootView.showEditGoods(goodsList);
                            Timber.d("可以添加的品类数量："+GoodsRequestPresenter.this.goodsList.size());
                        } else {
                            mRootView.showMessage("加载品类列表出错，请重新打开界面！");
                        }
                    }
                });
    }

    /**
     * 提交录入数据
     *@param inputBean 提交数据对象
     */
    public void submitGoods(SubmitGoodsInputBean inputBean) {
        // Uses the same threading, loading and lifecycle chain as the queries, and sends the
        // session's DES key and token with the input.
        mModel.submitGoodsEdit(session.getDesKey(),session.getToken(),inputBean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SecureResponse<SubmitGoodsOutputBean>>(errorHandler) {
                    @Override
                    public void onNext(SecureResponse<SubmitGoodsOutputBean> resp) {
                        // The reply is read on three levels: the response result code, a non-null
                        // data object, then its rt field. Each failure on these levels ends with a
                        // message.
                        if (resp.getResultCode() == 0) {
                            SubmitGoodsOutputBean outputBean =resp.getData();
                            if (outputBean==null){
                                mRootView.showMessage("提交失败，请重试！");
                                return;
                            }
                            // rt "0" is the only success. It shows the success text and then
                            // passes the returned id to showEditError.
                            if ("0".equals(outputBean.getRt())){
                                Timber.d("成功");
                                mRootView.showMessage("提交成功！");
                                mRootView.showEditError(outputBean.getId());
                            }else {
                                // The server's msg is shown when it is not empty. Otherwise the
                                // generic retry text is shown.
                                if (!StringUtils.isEmpty(outputBean.getMsg())){
                                    mRootView.showMessage(outputBean.getMsg());
                                }else {
                                    mRootView.showMessage("提交失败，请重试！");
                                }
                            }

                        } else {
                            // A non-zero response result code always shows the generic retry text,
                            // without any server message.
                            mRootView.showMessage("提交失败，请重试！");
                        }
                    }
                });
    }


    /**
     * Returns the field itself, not a copy, so changes made by the caller affect what filterGoods
     * searches.
     */
    public List<GoodsOutputBean> getGoodsList() {
        return goodsList;
    }

    /**
     * Replaces the list that filterGoods searches until the next successful loadGoodsList
     * overwrites it.
     */
    public void setGoodsList(List<GoodsOutputBean> goodsList) {
        this.goodsList = goodsList;
    }
}
