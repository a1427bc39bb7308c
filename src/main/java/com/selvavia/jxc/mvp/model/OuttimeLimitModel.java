/*
 * Queries goods with a filter the caller has built and sends it to
 * MainService.appQueryOuttimeLimit. The filter bean arrives already populated; this method only
 * sets its page from the offset and total count, then serializes it with the token and command id.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.utils.RequestHelper;
import com.selvavia.jxc.contract.GoodsFilterContract;
import com.selvavia.jxc.mvp.model.api.service.MainService;
import com.selvavia.jxc.mvp.model.entity.jxc.GoodsInputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.GoodsOutputBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class OuttimeLimitModel extends BaseModel implements GoodsFilterContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public OuttimeLimitModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<SecureResponse<GoodsOutputBean>> queryFilteredGoods(String token, String
            cmdId, GoodsInputBean inputBean, int offset, int totalCount) {
        // This writes into the caller's own bean, which must be non-null. Reusing one
        // GoodsInputBean for the next page just overwrites its page while keeping the other
        // filters.
        inputBean.setPage(RequestHelper.toPageJson(gson, offset, totalCount));
        return mRepositoryManager.obtainRetrofitService(MainService.class).appQueryOuttimeLimit
                (RequestHelper.toJson(gson, inputBean,null, token, cmdId));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
