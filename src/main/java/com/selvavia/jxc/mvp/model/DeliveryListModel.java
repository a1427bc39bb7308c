/*
 * Queries one page of deliveries: the page is encoded into the input bean, then the bean is
 * serialised with the Gson, desKey and token and posted to MainService's appDeliveryList,
 * returning an Observable that sends only on subscribe.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.utils.RequestHelper;
import com.selvavia.jxc.contract.DeliveryContract;
import com.selvavia.jxc.mvp.model.api.service.MainService;
import com.selvavia.jxc.mvp.model.entity.jxc.DeliveryInputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.DeliveryOutputBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Pages through the delivery list; gson and application are filled in by field injection.
 */
@ActivityScope
public class DeliveryListModel extends BaseModel implements DeliveryContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public DeliveryListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Writes the page into the caller's bean before it is serialised.
     */
    @Override
    public Observable<SecureResponse<DeliveryOutputBean>> queryDeliveries(
            String desKey, String token, DeliveryInputBean input, int skip, int total) {
        // Must run before toJson so the page ends up in the request body, and the bean keeps this
        // page afterwards, so reusing it carries the last skip and total.
        input.setPage(RequestHelper.toPageJson(gson, skip, total));
        return mRepositoryManager.obtainRetrofitService(MainService.class)
                .appDeliveryList(RequestHelper.toJson(gson, input, null, desKey, token));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled after base cleanup, so any later query would pass a null Gson to RequestHelper.
        this.gson = null;
        this.application = null;
    }
}
