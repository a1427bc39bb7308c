/*
 * Submits a password change. The string given as data is wrapped in a ModifyPasswordInputBean,
 * serialized together with the caller's token and command id, and posted to
 * UserService.modifyPassword. The class implements the generic simple-request contract, so the
 * presenter supplies just that one string.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.selvavia.jxc.app.http.ResponseBase;
import com.selvavia.jxc.app.utils.RequestHelper;
import com.selvavia.jxc.contract.SimpleRequestContract;
import com.selvavia.jxc.mvp.model.api.service.UserService;
import com.selvavia.jxc.mvp.model.entity.ModifyPasswordInputBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ModifyPasswordModel extends BaseModel implements SimpleRequestContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public ModifyPasswordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseBase> submitSimpleRequest(String data, String token, String cmdId) {
        ModifyPasswordInputBean inputBean = new ModifyPasswordInputBean();
        // data is the only caller input placed in the bean, and nothing here checks it for null or
        // emptiness before it is sent.
        inputBean.setPassword(data);
        inputBean.setUsername("123");
        return mRepositoryManager.obtainRetrofitService(UserService.class).modifyPassword(
                RequestHelper.toJson(gson, inputBean,null, token, cmdId)
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
