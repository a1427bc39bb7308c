/*
 * Offers two network calls on MainService: queryGoodsList loads goods and submitGoodsList sends
 * goods back. Both turn the caller's input bean into a request through RequestHelper.toJson, using
 * the injected Gson with the caller's key and token, and return the service's Observable as is.
 * The Gson is set only after construction and is nulled in onDestroy, so requests belong between
 * those two points.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.utils.RequestHelper;
import com.selvavia.jxc.contract.GoodsListContract;
import com.selvavia.jxc.mvp.model.api.service.MainService;
import com.selvavia.jxc.mvp.model.entity.jxc.GoodsOutputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.QueryGoodsInputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.SubmitGoodsInputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.SubmitGoodsOutputBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Loads the goods of a delivery and submits the counts set on the return screen.
 */
@ActivityScope
public class DeliveryReturnModel extends BaseModel implements GoodsListContract.Model {
    /**
     * Filled in after the constructor returns (see DeliveryReturnModelFactory), so it is still
     * null inside the constructor.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public DeliveryReturnModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * MainService is fetched from the repository manager on every call rather than kept in a
     * field, and toJson runs here at call time, before anyone subscribes.
     */
    @Override
    public Observable<SecureResponse<SubmitGoodsOutputBean>> submitGoodsList(String desKey, String token, SubmitGoodsInputBean input) {
        return mRepositoryManager.obtainRetrofitService(MainService.class)
                .appSubmitGoods(RequestHelper.toJson(gson, input, null, desKey, token));
    }

    @Override
    public Observable<SecureResponse<GoodsOutputBean>> queryGoodsList(String desKey, String token, QueryGoodsInputBean input) {
        return mRepositoryManager.obtainRetrofitService(MainService.class)
                .appQueryGoods(RequestHelper.toJson(gson, input, null, desKey, token));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
