/*
 * The model returns SecureResponse over TopicArticleOutputBean for company, user id and skip and
 * total ints, while the view takes MultiArticle items, so results change type before display.
 */
package com.selvavia.jxc.contract;

import android.app.Activity;

import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.mvp.model.entity.TopicArticleOutputBean;
import com.selvavia.jxc.mvp.model.entity.regular.MultiArticle;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface TopicArticleContract {
    interface View2 extends IView {
        void showTopicArticles(List<MultiArticle> topicArticles, boolean showClear);

        Activity currentActivity();

        /**
         * Topic type and title reach the view separately from the article list.
         */
        void showTopicInfo(String type, String title);
    }

    interface Model extends IModel {

        Observable<SecureResponse<TopicArticleOutputBean>> queryTopicArticles(String company, String userid, int skip, int total);
    }
}
