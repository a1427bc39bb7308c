/*
 * Loads one of three paged lists from the model and pushes each page to the view, choosing the
 * list on creation from the view's news type. Each loader first decides whether to restart at page
 * one or stop at the last page. It then subscribes to the model query with a loading indicator and
 * binding to the view's lifecycle. On a successful response it hands the list to the view and
 * copies the response's page index and total count into the shared paging fields.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.selvavia.jxc.app.http.Page;
import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.utils.RequestHelper;
import com.selvavia.jxc.contract.ArticleContract;
import com.selvavia.jxc.mvp.model.entity.ArticleOutputBean;
import com.selvavia.jxc.mvp.model.entity.main.NewsItemOutputBean;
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
 * Presenter for the news, article and user-news lists. One pageIndex/totalCount pair is shared by
 * all three loaders, so only one list type should be paged per instance.
 */
@ActivityScope
public class NewsListPresenter extends BasePresenter<ArticleContract.Model, ArticleContract.View2> {
    /**
     * Handed to each ErrorHandleSubscriber, so failures in a request stream go through it instead
     * of reaching onNext; onDestroy clears it.
     */
    @Inject
    RxErrorHandler errorHandler = null;
    @Inject
    Application application = null;
    @Inject
    ImageLoader imageLoader = null;
    @Inject
    AppManager appManager = null;
    /**
     * Supplies the key and token that the article and user-news queries send; the plain news query
     * does not read it.
     */
    @Inject
    AuthStore userSession = null;

    /**
     * Page index last reported by the server; a refresh puts it back to 1, and each successful
     * response that carries a Page overwrites it.
     */
    private int pageIndex = 1;
    /**
     * Total reported with the last page, 0 until the first page arrives; it is passed as the final
     * argument of every query and, with pageIndex, decides in RequestHelper.isLastPage whether a
     * non-refresh load may run.
     */
    private int totalCount = 0;

    @Inject
    public NewsListPresenter(ArticleContract.Model model, ArticleContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Runs the first load as a refresh with no keyword: type "1" loads user news and "2" loads
     * articles. Any other value loads the plain news list, and so does null, because equals is
     * called on the literal.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        String newsType = mRootView.getNewsType();
        if("1".equals(newsType)) {
            loadUserNewsList(null, true, 0);
        }else if ("2".equals(newsType)){
            loadArticleList(null, true, 0);
        } else {
            loadNewsList(null, true, 0);
        }
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown first, then drops the injected references this presenter holds.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 消息列表
     */
    public void loadNewsList(String keyword, boolean isRefresh, int offset) {
        // A refresh restarts at page 1 and forces offset to 0, whatever value the caller passed.
        if (isRefresh){
            pageIndex = 1;
            offset = 0;
        } else {
            // When not refreshing and the last page is already reached, the view gets an empty
            // list with isRefresh false, plus a notice, and no request is sent.
            if(RequestHelper.isLastPage(this.pageIndex, this.totalCount)) {
                mRootView.showNewsList(new ArrayList(), false);
                mRootView.showMessage("已经是最后一页");
                return;
            }
        }
        // Sends the view's article type, the keyword, the offset (0 after a refresh) and the
        // current totalCount. The first subscribeOn runs the query on the io scheduler. The
        // second, placed after doOnSubscribe, makes showLoading run on the main thread. observeOn
        // delivers onNext there too, and doFinally hides the loading view on completion, error or
        // disposal.
        mModel.queryNewsPage(mRootView.getArticleType(), keyword, offset, totalCount)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> { mRootView.showLoading(); })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> { mRootView.hideLoading(); })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SecureResponse<NewsItemOutputBean>>(errorHandler) {
                    @Override
                    public void onNext(SecureResponse<NewsItemOutputBean> secureResponse) {
                        int resultCode = secureResponse.getResultCode();
                        // Result code 0 means success; a null list becomes an empty one, so the
                        // view never gets null. Example: a refresh answered with 10 items and a
                        // Page of index 1, count 35 passes the 10 items with isRefresh true, then
                        // sets pageIndex 1 and totalCount 35.
                        if(resultCode == 0) {
                            timber.log.Timber.i("成功：%d", secureResponse.getList() == null ? 0 : secureResponse.getList().size());
                            List<NewsItemOutputBean> list = secureResponse.getList();
                            if(null == list) {
                                list = new ArrayList<NewsItemOutputBean>();
                            }
                            mRootView.showNewsList(list, isRefresh);
                            Page page = secureResponse.getPage();
                            // A response without a Page leaves the previous paging position in
                            // place.
                            if(null != page) {
                                pageIndex = page.getIndex();
                                totalCount = page.getCount();
                            }
                        } else {
                            // On a non-zero code only the server's message is logged; the view is
                            // not told and paging state is unchanged.
                            timber.log.Timber.i("失败：%s", secureResponse.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * 文章列表
     */
    public void loadArticleList(String keyword, boolean isRefresh, int offset) {
        // Same reset and last-page rules as loadNewsList, with showArticles as the view callback.
        if (isRefresh){
            pageIndex = 1;
            offset = 0;
        } else {
            if(RequestHelper.isLastPage(this.pageIndex, this.totalCount)) {
                mRootView.showArticles(new ArrayList(), false);
                mRootView.showMessage("已经是最后一页");
                return;
            }
        }
        // Unlike the plain news query, this one also sends the session's key and token; threading
        // and loading handling match loadNewsList.
        mModel.queryArticles(userSession.getDesKey(), userSession.getToken(), mRootView.getArticleType(), keyword, offset, totalCount)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> { mRootView.showLoading(); })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> { mRootView.hideLoading(); })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SecureResponse<ArticleOutputBean>>(errorHandler) {
                    @Override
                    public void onNext(SecureResponse<ArticleOutputBean> secureResponse) {
                        int resultCode = secureResponse.getResultCode();
                        if(resultCode == 0) {
                            timber.log.Timber.i("成功：%d", secureResponse.getList() == null ? 0 : secureResponse.getList().size());
                            List<ArticleOutputBean> list = secureResponse.getList();
                            if(null == list) {
                                list = new ArrayList<ArticleOutputBean>();
                            }
                            mRootView.showArticles(list, isRefresh);
                            Page page = secureResponse.getPage();
                            if(null != page) {
                                pageIndex = page.getIndex();
                                totalCount = page.getCount();
                            }
                        } else {
                            timber.log.Timber.i("失败：%s", secureResponse.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Loads the user news list. It follows loadNewsList step for step but sends the session key
     * and token and reports through showNewsPage. Because pageIndex and totalCount are shared, a
     * page loaded here also moves the paging used by the other two loaders.
     */
    public void loadUserNewsList(String keyword, boolean isRefresh, int offset) {
        if (isRefresh){
            pageIndex = 1;
            offset = 0;
        } else {
            if(RequestHelper.isLastPage(this.pageIndex, this.totalCount)) {
                mRootView.showNewsPage(new ArrayList<>(), false);
                mRootView.showMessage("已经是最后一页");
                return;
            }
        }
        mModel.queryNewsList(userSession.getDesKey(), userSession.getToken(), mRootView.getArticleType(), keyword, offset, totalCount)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> { mRootView.showLoading(); })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> { mRootView.hideLoading(); })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SecureResponse<NewsItemOutputBean>>(errorHandler) {
                    @Override
                    public void onNext(SecureResponse<NewsItemOutputBean> secureResponse) {
                        int resultCode = secureResponse.getResultCode();
                        if(resultCode == 0) {
                            timber.log.Timber.i("成功：%d", secureResponse.getList() == null ? 0 : secureResponse.getList().size());
                            List<NewsItemOutputBean> list = secureResponse.getList();
                            if(null == list) {
                                list = new ArrayList<NewsItemOutputBean>();
                            }
                            mRootView.showNewsPage(list, isRefresh);
                            Page page = secureResponse.getPage();
                            if(null != page) {
                                pageIndex = page.getIndex();
                                totalCount = page.getCount();
                            }
                        } else {
                            timber.log.Timber.i("失败：%s", secureResponse.getErrorMessage());
                        }
                    }
                });
    }
}
