/*
 * Handles real-name verification through UserService: sending an SMS code to a phone, checking the
 * current status, and submitting the name, ID number and received code. The SMS request uses
 * toSimpleJson with the phone in CommonRequest's id and no token. The status and submit calls go
 * through toJson with the caller's token and command id.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.selvavia.jxc.app.http.CommonRequest;
import com.selvavia.jxc.app.http.ResponseBase;
import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.utils.RequestHelper;
import com.selvavia.jxc.contract.RealNameContract;
import com.selvavia.jxc.mvp.model.api.service.UserService;
import com.selvavia.jxc.mvp.model.entity.RealNameInputBean;
import com.selvavia.jxc.mvp.model.entity.RealNameStatusOutputBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class RealNameModel extends BaseModel implements RealNameContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public RealNameModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseBase> requestRealNameVerify(String phone) {
        CommonRequest request = new CommonRequest();
        // The phone number travels in the generic id field; RegisterModel.requestSmsCode builds
        // the identical request and posts it to the same sendVerifyByPhone.
        request.setId(phone);
        return mRepositoryManager.obtainRetrofitService(UserService.class).sendVerifyByPhone(
                RequestHelper.toSimpleJson(gson, request)
        );
    }

    @Override
    public Observable<SecureResponse<RealNameStatusOutputBean>> queryRealNameStatus(String token,
                                                                        String cmdId) {
        // Only the token and command id are sent, exactly as in MainModel.queryRealNameStatus,
        // which calls the same realNameStatus endpoint.
        CommonRequest request = new CommonRequest();
        return mRepositoryManager.obtainRetrofitService(UserService.class).realNameStatus(
                RequestHelper.toJson(gson, request, null, token, cmdId)
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<ResponseBase> submitRealName(String phone, String verifyCode,
                                                   String realName, String userCardNo,
                                                   String token, String cmdId) {
        // All four values are copied in as given, with no trimming or format check on the phone or
        // ID number here.
        RealNameInputBean inputBean = new RealNameInputBean();
        inputBean.setPhoneNo(phone);
        inputBean.setSmsCode(verifyCode);
        inputBean.setName(realName);
        inputBean.setIdNumber(userCardNo);
        return mRepositoryManager.obtainRetrofitService(UserService.class).realName(
                RequestHelper.toJson(gson, inputBean, null, token, cmdId)
        );
    }
}
