/*
 * Fetches a page of articles for one channel. A new CommonRequest carries the channel id and
 * paging data and is posted as JSON to MainService.topicArticleList. Gson is held in an injected
 * field and cleared in onDestroy along with the Application.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.selvavia.jxc.app.http.CommonRequest;
import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.utils.RequestHelper;
import com.selvavia.jxc.contract.TopicArticleContract;
import com.selvavia.jxc.mvp.model.api.service.MainService;
import com.selvavia.jxc.mvp.model.entity.TopicArticleOutputBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class TopicModel extends BaseModel implements TopicArticleContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public TopicModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<SecureResponse<TopicArticleOutputBean>> queryTopicArticles(
            String channelId, String deskey, int offset, int totalCount) {
        CommonRequest entity = new CommonRequest();
        entity.setId(channelId);
        // Offset and totalCount become the page JSON; because the bean is built fresh on each
        // call, no page setting carries over between calls.
        entity.setPage(RequestHelper.toPageJson(gson, offset, totalCount));
        // The user-id argument is null, and deskey fills the slot where other models pass the
        // token.
        return mRepositoryManager.obtainRetrofitService(MainService.class)
                .topicArticleList(RequestHelper.toJson(gson, entity, null, null, deskey));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
