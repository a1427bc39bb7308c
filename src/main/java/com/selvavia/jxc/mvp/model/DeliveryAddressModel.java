/*
 * Turns department and person queries into MainService calls: each method serialises the input
 * bean with RequestHelper.toJson using the injected Gson, desKey and token, and returns the
 * Retrofit Observable, which sends nothing until the caller subscribes.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.utils.RequestHelper;
import com.selvavia.jxc.contract.DeptPersonContract;
import com.selvavia.jxc.mvp.model.api.service.MainService;
import com.selvavia.jxc.mvp.model.entity.jxc.DeptPersonInputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.DeptPersonOutputBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Looks up the departments a delivery can go to and the persons of a department.
 */
@ActivityScope
public class DeliveryAddressModel extends BaseModel implements DeptPersonContract.Model {
    /**
     * Set by field injection after the constructor runs, so it is null inside the constructor and
     * again after onDestroy.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public DeliveryAddressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The persons of the department input.rdeptid.
     */
    @Override
    public Observable<SecureResponse<DeptPersonOutputBean>> queryDeptPersons(String desKey, String token, DeptPersonInputBean input) {
        return mRepositoryManager.obtainRetrofitService(MainService.class)
                .appQueryDeptPerson(RequestHelper.toJson(gson, input, null, desKey, token));
    }

    /**
     * The departments for input.type, leaving out the sending department input.sdeptid.
     */
    @Override
    public Observable<SecureResponse<DeptPersonOutputBean>> queryDeptPersonsPaged(String desKey, String token, DeptPersonInputBean input) {
        // Serialised the same way as queryDeptPersons; only the endpoint, appQueryDept, differs.
        return mRepositoryManager.obtainRetrofitService(MainService.class)
                .appQueryDept(RequestHelper.toJson(gson, input, null, desKey, token));
    }

    @Override
    public void onDestroy() {
        // Clears the injected references after the base cleanup, so any query made afterwards
        // would pass a null Gson to RequestHelper.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
