/*
 * Loads selectable location lists from MainService: a range list filtered by id and username, a
 * city list filtered by id, and a state list with no filter. Each method builds a CommonRequest,
 * serializes it with RequestHelper.toJson using the injected Gson, and returns the ListData
 * Observable. Apart from the filter values, the token is the only input taken from the caller.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.selvavia.jxc.app.http.CommonRequest;
import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.utils.RequestHelper;
import com.selvavia.jxc.contract.ListDataContract;
import com.selvavia.jxc.mvp.model.api.service.MainService;
import com.selvavia.jxc.mvp.model.entity.ListData;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PositionSelectModel extends BaseModel implements ListDataContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public PositionSelectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<SecureResponse<ListData>> queryListData(String token, String id, String username) {
        CommonRequest commonRequest = new CommonRequest();
        // id and username are copied into the request as given, with no null or empty check.
        commonRequest.setId(id);
        commonRequest.setUsername(username);
        return mRepositoryManager.obtainRetrofitService(MainService.class).queryAdrange
                (RequestHelper.toJson(gson, commonRequest, null, null, token));
    }

    @Override
    public Observable<SecureResponse<ListData>> queryListDataPage(String token, String id) {
        // No page object is set here, unlike the list models that call toPageJson; only the id
        // filter is sent.
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setId(id);
        return mRepositoryManager.obtainRetrofitService(MainService.class).queryCity
                (RequestHelper.toJson(gson, commonRequest, null, null, token));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<SecureResponse<ListData>> queryState(String token) {
        CommonRequest commonRequest = new CommonRequest();
        // The request is left empty, so the returned list is not narrowed by any id.
        return mRepositoryManager.obtainRetrofitService(MainService.class).queryState
                (RequestHelper.toJson(gson, commonRequest, null, null, token));

    }
}
