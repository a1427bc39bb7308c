/*
 * Fetches a page of Richeng records. The caller's CommonRequest gets paging data from offset and
 * totalCount, then is sent as JSON with the user id and token to MainService.appRichengList. Gson
 * and the Application are injected into fields after construction and cleared in onDestroy.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.selvavia.jxc.app.http.CommonRequest;
import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.utils.RequestHelper;
import com.selvavia.jxc.contract.RichengContract;
import com.selvavia.jxc.mvp.model.api.service.MainService;
import com.selvavia.jxc.mvp.model.entity.jxc.RichengOutputBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class RichengListModel extends BaseModel implements RichengContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public RichengListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<SecureResponse<RichengOutputBean>> queryRichengList(String userId, String token, CommonRequest entity, int offset, int totalCount) {
        // Writes into the caller's request object, so reusing it for another page overwrites this
        // page setting.
        entity.setPage(RequestHelper.toPageJson(gson, offset, totalCount));
        return mRepositoryManager.obtainRetrofitService(MainService.class)
                .appRichengList(RequestHelper.toJson(gson, entity, null, userId, token));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
