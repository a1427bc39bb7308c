/*
 * Registers users through UserService. requestSmsCode sends a phone verification request,
 * registerLegacy posts a full profile to register, and register22 posts the phone, code, password
 * and source fields to register2. Both registration methods fill a RealNameInputBean with the OS
 * name, the caller's deskey and push details from PushUtils. They then serialize it with null in
 * place of the token and command id.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.selvavia.jxc.app.http.CommonRequest;
import com.selvavia.jxc.app.http.ResponseBase;
import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.utils.PushUtils;
import com.selvavia.jxc.app.utils.RequestHelper;
import com.selvavia.jxc.contract.RegisterContract;
import com.selvavia.jxc.mvp.model.api.service.UserService;
import com.selvavia.jxc.mvp.model.entity.RealNameInputBean;
import com.selvavia.jxc.mvp.model.entity.User;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class RegisterModel extends BaseModel implements RegisterContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public RegisterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseBase> requestSmsCode(String phone) {
        CommonRequest request = new CommonRequest();
        request.setId(phone);
        return mRepositoryManager.obtainRetrofitService(UserService.class).sendVerifyByPhone(
                RequestHelper.toSimpleJson(gson, request)
        );
    }

    @Override
    @Deprecated
    public Observable<SecureResponse<User>> registerLegacy(String username, String
            verificationCode, String userNick, String userCardNo, String password, String
                                                                   involvedNo, String deskey) {
        // Marked deprecated. Unlike register22, it also sends the nickname and ID number, but no
        // source fields, and it calls register rather than register2.
        RealNameInputBean inputBean = new RealNameInputBean();
        inputBean.setPhoneNo(username);
        inputBean.setSmsCode(verificationCode);
        inputBean.setName(userNick);
        inputBean.setIdNumber(userCardNo);
        inputBean.setPassword(password);
        inputBean.setUpUserId(involvedNo);
        inputBean.setOsName("android");
        inputBean.setDesKey(deskey);
        // The registration id from PushUtils is written twice, as jgclientid and as deviceId, so
        // both fields always carry the same value. getManufacturer must be non-null, because
        // toString is called on it.
        PushUtils.PushDeviceInfo deviceInfo = PushUtils.getPushInfo(application);
        inputBean.setJgclientid(deviceInfo.getRegistrationId());
        inputBean.setPushdevicetype(deviceInfo.getManufacturer().toString());
        inputBean.setMaindeviceid(deviceInfo.getVendorToken());
        inputBean.setDeviceId(deviceInfo.getRegistrationId());
        return mRepositoryManager.obtainRetrofitService(UserService.class).register(
                RequestHelper.toJson(gson, inputBean, null, null, null)
        );
    }


    @Override
    public void onDestroy() {
        // After this, both registration methods would hand a null Application to PushUtils and a
        // null Gson to toJson.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<SecureResponse<User>> register22(String phoneNo, String verificationCode,
                                                       String password, String involvedNo,
                                                       String source, String sourceId,
                                                       String deskey) {
        // involvedNo goes into upUserId, and source and sourceId go into src and srcId. No name or
        // ID number is set, so those stay empty in this bean.
        RealNameInputBean inputBean = new RealNameInputBean();
        inputBean.setPhoneNo(phoneNo);
        inputBean.setSmsCode(verificationCode);
        inputBean.setPassword(password);
        inputBean.setUpUserId(involvedNo);
        inputBean.setSrc(source);
        inputBean.setSrcId(sourceId);
        inputBean.setOsName("android");
        inputBean.setDesKey(deskey);
        PushUtils.PushDeviceInfo deviceInfo = PushUtils.getPushInfo(application);
        inputBean.setJgclientid(deviceInfo.getRegistrationId());
        inputBean.setPushdevicetype(deviceInfo.getManufacturer().toString());
        inputBean.setMaindeviceid(deviceInfo.getVendorToken());
        inputBean.setDeviceId(deviceInfo.getRegistrationId());
        return mRepositoryManager.obtainRetrofitService(UserService.class).register2(
                RequestHelper.toJson(gson, inputBean, null, null, null)
        );
    }
}
