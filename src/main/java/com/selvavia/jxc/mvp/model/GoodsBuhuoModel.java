/*
 * Fetches a goods list with one call to MainService.appQueryBuhuo. The request is an empty
 * CommonRequest run through RequestHelper.toJson with the injected Gson and the caller's key and
 * token. gson is set after construction and cleared in onDestroy.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.selvavia.jxc.app.http.CommonRequest;
import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.utils.RequestHelper;
import com.selvavia.jxc.contract.CategoricalGoodsContract;
import com.selvavia.jxc.mvp.model.api.service.MainService;
import com.selvavia.jxc.mvp.model.entity.jxc.GoodsOutputBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 补货：待补货的货品（带申请机构），由 presenter 按机构分组
 */
@ActivityScope
public class GoodsBuhuoModel extends BaseModel implements CategoricalGoodsContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public GoodsBuhuoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<SecureResponse<GoodsOutputBean>> queryCategoricalGoods(String desKey, String token) {
        // A new empty CommonRequest is sent every time, so no paging or filter goes out; toJson
        // runs right away, not on subscription.
        return mRepositoryManager.obtainRetrofitService(MainService.class)
                .appQueryBuhuo(RequestHelper.toJson(gson, new CommonRequest(), null, desKey, token));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once cleared, gson is null for any later queryCategoricalGoods call.
        this.gson = null;
        this.application = null;
    }
}
