/*
 * Searches goods one page at a time through MainService.appGoodsList. The caller supplies the
 * filter bean and the paging numbers, and this model puts the page on the bean before converting
 * it with RequestHelper.toJson and the caller's key and token. gson is set after construction and
 * cleared in onDestroy.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.utils.RequestHelper;
import com.selvavia.jxc.contract.GoodsSearchContract;
import com.selvavia.jxc.mvp.model.api.service.MainService;
import com.selvavia.jxc.mvp.model.entity.jxc.GoodsInputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.GoodsOutputBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 货品列表：按品类分页查询货品
 */
@ActivityScope
public class GoodsListModel extends BaseModel implements GoodsSearchContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public GoodsListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<SecureResponse<GoodsOutputBean>> searchGoods(
            String desKey, String token, GoodsInputBean input, int skip, int total) {
        // This writes into the caller's bean rather than a copy, so a bean reused for the next
        // page has its page replaced here; the same Gson serves both toPageJson and toJson.
        input.setPage(RequestHelper.toPageJson(gson, skip, total));
        return mRepositoryManager.obtainRetrofitService(MainService.class)
                .appGoodsList(RequestHelper.toJson(gson, input, null, desKey, token));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, a searchGoods call would pass a null gson to RequestHelper.
        this.gson = null;
        this.application = null;
    }
}
