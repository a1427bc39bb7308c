/*
 * Makes two OrderService requests: appGiftList for one page of gifts and appGiftConfirm for
 * confirming. Each builds an input bean, converts it with RequestHelper.toJson using the injected
 * Gson and the caller's key and token, and returns the service's Observable unsubscribed. gson is
 * set after construction and cleared in onDestroy.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.utils.RequestHelper;
import com.selvavia.jxc.contract.GiftContract;
import com.selvavia.jxc.mvp.model.api.service.OrderService;
import com.selvavia.jxc.mvp.model.entity.ConfirmGiftInputBean;
import com.selvavia.jxc.mvp.model.entity.ConfirmGiftOutputBean;
import com.selvavia.jxc.mvp.model.entity.GiftInputBean;
import com.selvavia.jxc.mvp.model.entity.GiftOutputBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 红包列表和领取红包
 */
@ActivityScope
public class GiftListModel extends BaseModel implements GiftContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public GiftListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * offset 为已显示的条数，totalCount 为上次返回的总条数（见 RequestHelper.toPageJson）
     */
    @Override
    public Observable<SecureResponse<GiftOutputBean>> queryGifts(String key, String token, int offset, int totalCount) {
        // A new bean per call, so the position in the list is carried only by offset and
        // totalCount.
        GiftInputBean input = new GiftInputBean();
        // The page is built by toPageJson with the same Gson before the whole bean goes through
        // toJson; for example, with 20 gifts shown and 57 reported last time, 20 and 57 are passed
        // here.
        input.setPage(RequestHelper.toPageJson(gson, offset, totalCount));
        return mRepositoryManager.obtainRetrofitService(OrderService.class)
                .appGiftList(RequestHelper.toJson(gson, input, null, key, token));
    }

    /**
     * 不指定红包：领取全部待领取的红包
     */
    @Override
    public Observable<SecureResponse<ConfirmGiftOutputBean>> queryGiftConfirm(String key, String token) {
        // A new, empty ConfirmGiftInputBean is sent, so nothing from the list query goes along
        // with the confirm.
        return mRepositoryManager.obtainRetrofitService(OrderService.class)
                .appGiftConfirm(RequestHelper.toJson(gson, new ConfirmGiftInputBean(), null, key, token));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // From here on gson is null, so neither request method should be called after onDestroy.
        this.gson = null;
        this.application = null;
    }
}
