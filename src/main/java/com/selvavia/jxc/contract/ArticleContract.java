/*
 * Declares the view and model sides of an article and news screen: the model builds RxJava
 * Observables of SecureResponse for three queries, and the view receives the resulting lists and
 * holds the type strings those queries take.
 */
package com.selvavia.jxc.contract;

import android.app.Activity;

import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.mvp.model.entity.ArticleOutputBean;
import com.selvavia.jxc.mvp.model.entity.main.NewsItemOutputBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface ArticleContract {
    interface View2 extends IView {
        void showArticles(List<ArticleOutputBean> articles, boolean showClear);

        void showNewsList(List<NewsItemOutputBean> news, boolean showClear);

        void showNewsPage(List<NewsItemOutputBean> news, boolean showClear);


        /**
         * These getters let a presenter read the type values held by the view before calling
         * queryArticles or queryNewsList, both of which take a type argument.
         */
        String getArticleType();

        String getNewsType();

        Activity currentActivity();
    }

    interface Model extends IModel {

        Observable<SecureResponse<NewsItemOutputBean>> queryNewsList(String company, String userid, String type, String category, int skip, int total);

        /**
         * Unlike the other two queries, this one takes no type or category, only company, user id
         * and two ints.
         */
        Observable<SecureResponse<NewsItemOutputBean>> queryNewsPage(String company, String userid, int skip, int total);

        Observable<SecureResponse<ArticleOutputBean>> queryArticles(String company, String userid, String type, String category, int skip, int total);
    }
}
