/*
 * Builds the request for one page of push message history and sends it through the main Retrofit
 * service from the repository manager, returning the call as an Observable for the caller to
 * subscribe to. Gson and Application arrive by field injection after the constructor has run, so
 * queryPushMessages needs gson to be set before it is called. onDestroy clears both references.
 */
package com.selvavia.jxc.mvp.model.push;

import android.app.Application;

import com.selvavia.jxc.app.http.CommonRequest;
import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.utils.RequestHelper;
import com.selvavia.jxc.mvp.contract.push.PushContract;
import com.selvavia.jxc.mvp.model.api.service.MainService;
import com.selvavia.jxc.mvp.model.entity.push.PushMessageOutputBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * ================================================
 * PushHistoryActivity的Model层，用于请求服务器端数据
 * ================================================
 */
@ActivityScope
public class PushHistoryActivityModel extends BaseModel implements PushContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public PushHistoryActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Builds the paged request body and sends it through the push message list call; offset and totalCount
     * go only into the page JSON, key and timeStamp into the wrapper.
     */
    @Override
    public Observable<SecureResponse<PushMessageOutputBean>> queryPushMessages(
            String key,
            String timeStamp,
            int offset,
            int totalCount
    ) {
        CommonRequest request = new CommonRequest();
        // The page JSON is the only field set on the request body. RequestHelper.toJson then wraps
        // it together with key and timeStamp.
        request.setPage(RequestHelper.toPageJson(gson, offset, totalCount));
        return mRepositoryManager.obtainRetrofitService(MainService.class)
                .pushMessageList(RequestHelper.toJson(gson, request, null, key, timeStamp));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this gson is null, so queryPushMessages must not be called on this instance again.
        this.gson = null;
        this.application = null;
    }
}
