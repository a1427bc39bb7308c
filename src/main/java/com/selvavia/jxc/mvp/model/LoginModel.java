/*
 * Builds the two login requests, one by account and password and one by phone token, and sends
 * them through the UserService from the repository manager. Each request bean is tagged with the
 * OS name, a deskey from the caller and push details that PushUtils reads for the injected
 * Application. Both methods serialize the bean with the injected Gson through
 * RequestHelper.toJson, passing null for the last three arguments. They return the service
 * Observable unchanged. onDestroy clears both injected fields, so the request methods rely on
 * running before it.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.utils.PushUtils;
import com.selvavia.jxc.app.utils.RequestHelper;
import com.selvavia.jxc.contract.LoginContract;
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
public class LoginModel extends BaseModel implements LoginContract.Model {
    /**
     * Set by field injection after the constructor has run, so it is still null inside the
     * constructor.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<SecureResponse<User>> loginByAccount(String username, String password,
                                                           String deskey) {
        LoginInputBean inputBean = new LoginInputBean(username, password);
        inputBean.setOsname("android");
        inputBean.setDeskey(deskey);
        // Push details are read again on every login rather than cached, so a registration id that
        // changed since the last attempt is sent. getManufacturer must return non-null, because
        // toString is called on it directly.
        PushUtils.PushDeviceInfo deviceInfo = PushUtils.getPushInfo(application);
        inputBean.setJgclientid(deviceInfo.getRegistrationId());
        inputBean.setPushdevicetype(deviceInfo.getManufacturer().toString());
        inputBean.setMaindeviceid(deviceInfo.getVendorToken());
        // The account login goes to UserService.login, while loginByPhone posts the same bean
        // shape to wxLogin.
        return mRepositoryManager.obtainRetrofitService(UserService.class).login
                (RequestHelper.toJson(gson, inputBean, null, null, null));
    }

    @Override
    public Observable<SecureResponse<User>> loginByPhone(String token, String deskey) {
        // No username or password is set here; the phone token travels in the code field set
        // below.
        LoginInputBean inputBean = new LoginInputBean();
        inputBean.setOsname("android");
        inputBean.setDeskey(deskey);
        PushUtils.PushDeviceInfo deviceInfo = PushUtils.getPushInfo(application);
        inputBean.setJgclientid(deviceInfo.getRegistrationId());
        inputBean.setPushdevicetype(deviceInfo.getManufacturer().toString());
        inputBean.setMaindeviceid(deviceInfo.getVendorToken());
        inputBean.setCode(token);
        return mRepositoryManager.obtainRetrofitService(UserService.class).wxLogin
                (RequestHelper.toJson(gson, inputBean, null, null, null));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
