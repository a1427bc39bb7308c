/*
 * Fetches a page of request-history records. The caller's GoodsInputBean gets paging data, is
 * serialized to JSON together with the user id and token, and is posted through the MainService
 * Retrofit service obtained from the repository manager. Gson and the Application arrive by field
 * injection after construction and are cleared in onDestroy, so the query must not run after that.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.utils.RequestHelper;
import com.selvavia.jxc.contract.BuhuoContract;
import com.selvavia.jxc.mvp.model.api.service.MainService;
import com.selvavia.jxc.mvp.model.entity.jxc.BuhuoRequestOutputSectionBean;
import com.selvavia.jxc.mvp.model.entity.jxc.GoodsInputBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class RequestHistoryModel extends BaseModel implements BuhuoContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public RequestHistoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<SecureResponse<BuhuoRequestOutputSectionBean>> queryBuhuoRequests(
            String userId, String token, GoodsInputBean goodsInputBean, int offset, int totalCount) {
        // Mutates the caller's bean, so its page field keeps this offset and count after the call
        // returns.
        goodsInputBean.setPage(RequestHelper.toPageJson(gson, offset, totalCount));
        return mRepositoryManager.obtainRetrofitService(MainService.class)
                .appQueryRequestHistory(RequestHelper.toJson(gson, goodsInputBean, null, userId, token));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
