/*
 * Loads the articles of one topic in pages for a view that supports reload and load-more. Paging
 * works as in the schedule list: pageIndex and totalCount come from each successful response's
 * Page and feed RequestHelper.isLastPage. On a reload the topic's title and note are also shown,
 * and each ArticleOutputBean is wrapped in a MultiArticle for the view. Nothing here starts the
 * first load, so loadArticles must be called with reload true to reset paging and show the header.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.selvavia.jxc.app.http.Page;
import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.utils.RequestHelper;
import com.selvavia.jxc.contract.TopicArticleContract;
import com.selvavia.jxc.mvp.model.entity.ArticleOutputBean;
import com.selvavia.jxc.mvp.model.entity.TopicArticleOutputBean;
import com.selvavia.jxc.mvp.model.entity.regular.MultiArticle;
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
public class TopicPresenter extends BasePresenter<TopicArticleContract.Model, TopicArticleContract.View2> {
    @Inject RxErrorHandler errorHandler;
    @Inject Application application;
    @Inject ImageLoader imageLoader;
    @Inject AppManager appManager;
    @Inject AuthStore userInfo;

    /**
     * Cursor from the last response's Page; reload resets pageIndex to 1, while totalCount keeps
     * its value until a new Page arrives.
     */
    private int pageIndex = 1;
    private int totalCount = 0;

    @Inject
    public TopicPresenter(TopicArticleContract.Model model, TopicArticleContract.View2 rootView) {
        super(model, rootView);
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
     * 获取文章列表.
     */
    public void loadArticles(String topicId, boolean reload, int offset) {
        // Reload discards the caller's offset; otherwise a last-page result sends the view an
        // empty non-reload list and a message, and no request is made.
        if (reload) {
            pageIndex = 1;
            offset = 0;
        } else if (RequestHelper.isLastPage(pageIndex, totalCount)) {
            mRootView.showTopicArticles(new ArrayList<>(), false);
            mRootView.showMessage("已经是最后一页");
            return;
        }
        // Only the token and topic id are sent; no subscribeOn follows doOnSubscribe here, so
        // showLoading runs on the thread that calls loadArticles.
        mModel.queryTopicArticles(topicId, userInfo.getToken(), offset, totalCount)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SecureResponse<TopicArticleOutputBean>>(errorHandler) {
                    @Override
                    public void onNext(SecureResponse<TopicArticleOutputBean> result) {
                        if (result.getResultCode() == 0) {
                            TopicArticleOutputBean data = result.getData();
                            // Missing data ends the handler before the paging fields are touched,
                            // so the next load-more repeats the same page position.
                            if (data == null) {
                                mRootView.showMessage("未能获取数据");
                                return;
                            }
                            // Title and note are shown only on a reload, so load-more pages leave
                            // the header alone.
                            if (reload) {
                                String title = data.getTitle();
                                String note = data.getNote();
                                mRootView.showTopicInfo(title, note);
                            }
                            List<ArticleOutputBean> articles = data.getArticles();
                            List<MultiArticle> multiArticles = new ArrayList<>();
                            // Null articles still produce an empty list for the view, so it is
                            // told the page arrived.
                            if (articles != null) {
                                for (ArticleOutputBean a : articles) {
                                    multiArticles.add(new MultiArticle(a));
                                }
                            }
                            mRootView.showTopicArticles(multiArticles, reload);
                            Page page = result.getPage();
                            // Without a Page in the response, the old cursor values stay in
                            // effect.
                            if (page != null) {
                                pageIndex = page.getIndex();
                                totalCount = page.getCount();
                            }
                        } else {
                            mRootView.showMessage("加载文章出错，请下拉重试！");
                        }
                    }
                });
    }
}
