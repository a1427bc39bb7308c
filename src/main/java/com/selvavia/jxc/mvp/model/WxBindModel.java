/*
 * Sends a bind request through UserService.wxBind. The LoginInputBean carries the username,
 * password, union id, the deskey, a fixed "android" OS name and the device's push data, and is
 * posted as JSON. The Application is read when the method is called to fetch that push data, so
 * the method must run before onDestroy clears it.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.utils.PushUtils;
import com.selvavia.jxc.app.utils.RequestHelper;
import com.selvavia.jxc.contract.AccountContract;
import com.selvavia.jxc.mvp.model.api.service.UserService;
import com.selvavia.jxc.mvp.model.entity.LoginInputBean;
import com.selvavia.jxc.mvp.model.entity.User;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class WxBindModel extends BaseModel implements AccountContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public WxBindModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<SecureResponse<User>> queryAccount(String username, String password, String unionId,
                                                         String deskey) {
        LoginInputBean entity = new LoginInputBean();
        entity.setOsname("android");
        entity.setDeskey(deskey);
        // getManufacturer() is converted with toString(), so a null device type would throw here.
        PushUtils.PushDeviceInfo deviceInfo = PushUtils.getPushInfo(application);
        // Registration id, manufacturer and vendor token are all copied from the single
        // device-info lookup into the bean's push fields.
        entity.setJgclientid(deviceInfo.getRegistrationId());
        entity.setPushdevicetype(deviceInfo.getManufacturer().toString());
        entity.setMaindeviceid(deviceInfo.getVendorToken());

        entity.setUsername(username);
        entity.setPassword(password);
        entity.setUnionId(unionId);

        // All three optional toJson arguments are null; the credentials travel inside the bean
        // rather than as a user id or token.
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .wxBind(RequestHelper.toJson(gson, entity, null, null, null));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
