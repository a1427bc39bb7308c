/*
 * Requests one page of orders from OrderService.appOrderList. The page is derived from the
 * caller's offset and totalCount by RequestHelper.toPageJson and placed on a fresh CommonRequest,
 * which then goes through RequestHelper.toJson with the injected Gson and the caller's key and
 * token. gson is set after construction and cleared in onDestroy.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.selvavia.jxc.app.http.CommonRequest;
import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.utils.RequestHelper;
import com.selvavia.jxc.contract.GlassOrderContract;
import com.selvavia.jxc.mvp.model.api.service.OrderService;
import com.selvavia.jxc.mvp.model.entity.GlassOrderItemOutputBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 玻璃险订单列表
 */
@ActivityScope
public class GlassOrderModel extends BaseModel implements GlassOrderContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public GlassOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * offset 为已显示的条数，totalCount 为上次返回的总条数（见 RequestHelper.toPageJson）
     */
    @Override
    public Observable<SecureResponse<GlassOrderItemOutputBean>> queryGlassOrders(String key, String token, int offset, int totalCount) {
        // Only the page is set on this request, and a new one per call keeps no state between
        // pages.
        CommonRequest request = new CommonRequest();
        request.setPage(RequestHelper.toPageJson(gson, offset, totalCount));
        return mRepositoryManager.obtainRetrofitService(OrderService.class)
                .appOrderList(RequestHelper.toJson(gson, request, null, key, token));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After onDestroy gson is null, and a later queryGlassOrders call would hand that null to
        // RequestHelper.
        this.gson = null;
        this.application = null;
    }
}
