/*
 * Fetches news lists, static page lists and article lists from MainService, each request carrying
 * a page object built from the caller's offset and total count. queryNewsList uses a
 * CommonQueryRequest with type and keyword. queryNewsPage and queryArticles reuse CommonRequest's
 * id and username fields for their own values. queryNewsPage alone is serialized with
 * toSimpleJson, which takes no token or command id; the other two go through toJson with both.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.selvavia.jxc.app.http.CommonQueryRequest;
import com.selvavia.jxc.app.http.CommonRequest;
import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.utils.RequestHelper;
import com.selvavia.jxc.contract.ArticleContract;
import com.selvavia.jxc.mvp.model.api.service.MainService;
import com.selvavia.jxc.mvp.model.entity.ArticleOutputBean;
import com.selvavia.jxc.mvp.model.entity.main.NewsItemOutputBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * News and article lists. Every query pages through RequestHelper.toPageJson, so offset and
 * total count mean the same thing across lists.
 */
@ActivityScope
public class NewsListModel extends BaseModel implements ArticleContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public NewsListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<SecureResponse<NewsItemOutputBean>> queryNewsList(String token, String
            cmdId, String type, String keyword, int offset, int totalCount) {
        CommonQueryRequest inputBean = new CommonQueryRequest();
        inputBean.setType(type);
        inputBean.setKeyword(keyword);
        // Each call builds a fresh page object, so the caller controls offset and total count on
        // every request.
        inputBean.setPage(RequestHelper.toPageJson(gson, offset, totalCount));

        return mRepositoryManager.obtainRetrofitService(MainService.class).appJxcNewsList
                (RequestHelper.toJson(gson, inputBean,null, token, cmdId));
    }

    @Override
    public Observable<SecureResponse<NewsItemOutputBean>> queryNewsPage(String token, String cmdId,
                                                                        int offset, int totalCount) {
        CommonRequest inputBean = new CommonRequest();
        inputBean.setId(token);
        inputBean.setUsername(cmdId);
        inputBean.setPage(RequestHelper.toPageJson(gson, offset, totalCount));

        // toSimpleJson receives only the bean, so the token and command id reach the request
        // solely through the id and username fields set above.
        return mRepositoryManager.obtainRetrofitService(MainService.class).staticHtmlList
                (RequestHelper.toSimpleJson(gson, inputBean));
    }

    @Override
    public void onDestroy() {
        // Once gson is cleared, a page load started afterwards would hand null to both toPageJson
        // and toJson.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<SecureResponse<ArticleOutputBean>> queryArticles(String token, String cmdId,
                                                                       String searchScope, String
                                                                               contentId, int
                                                                               offset, int
                                                                               totalCount) {
        CommonRequest inputBean = new CommonRequest();
        // The search scope goes into id and the content id into username. Swapping the two
        // arguments would swap the fields that are sent.
        inputBean.setId(searchScope);
        inputBean.setUsername(contentId);
        inputBean.setPage(RequestHelper.toPageJson(gson, offset, totalCount));

        return mRepositoryManager.obtainRetrofitService(MainService.class).appJxcArticleList
                (RequestHelper.toJson(gson, inputBean,null, token, cmdId));
    }
}
