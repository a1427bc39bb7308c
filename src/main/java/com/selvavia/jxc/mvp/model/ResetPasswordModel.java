/*
 * Sends the two requests of a password reset through the UserService Retrofit service. The first
 * asks for a code for a username; the second submits the username, that code and a new password.
 * Each method builds a fresh request bean, serializes it with the injected Gson via RequestHelper,
 * and returns the service's Observable.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.selvavia.jxc.app.http.CommonRequest;
import com.selvavia.jxc.app.http.ResponseBase;
import com.selvavia.jxc.app.utils.RequestHelper;
import com.selvavia.jxc.contract.PasswordContract;
import com.selvavia.jxc.mvp.model.api.service.UserService;
import com.selvavia.jxc.mvp.model.entity.ModifyPasswordInputBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ResetPasswordModel extends BaseModel implements PasswordContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public ResetPasswordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseBase> requestPasswordCode(String username) {
        CommonRequest entity = new CommonRequest();
        entity.setUsername(username);
        // Calls toJson with only Gson and the bean; no user id or token arguments are passed,
        // unlike the other models.
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .sendVerifyByUsername(RequestHelper.toJson(gson, entity));
    }

    @Override
    public Observable<ResponseBase> resetPassword2(String username, String code, String newPassword) {
        ModifyPasswordInputBean entity = new ModifyPasswordInputBean();
        entity.setUsername(username);
        entity.setPassword(newPassword);
        // The code argument is carried in the bean's smsCode field, next to the username and the
        // new password.
        entity.setSmsCode(code);
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .resetPassword(RequestHelper.toJson(gson, entity));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
