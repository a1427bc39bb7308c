/*
 * Serves the main screen's network calls: push message list, version check, menu lists, user info,
 * device push registration, messages, real-name status, first scroll content and QR parsing. Each
 * method fills a request bean and serializes it with RequestHelper.toJson, and most methods use an
 * empty CommonRequest. It then returns the Observable from the MainService, AppService or
 * UserService obtained through the repository manager. Where a token is sent, it goes in toJson's
 * fourth argument and the command id in the fifth, with null in the third. Nothing is kept between
 * calls beyond the injected Gson and Application, which onDestroy clears.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.selvavia.jxc.app.http.CommonRequest;
import com.selvavia.jxc.app.http.ResponseBase;
import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.utils.PushUtils;
import com.selvavia.jxc.app.utils.RequestHelper;
import com.selvavia.jxc.contract.MainContract;
import com.selvavia.jxc.mvp.model.api.service.AppService;
import com.selvavia.jxc.mvp.model.api.service.MainService;
import com.selvavia.jxc.mvp.model.api.service.UserService;
import com.selvavia.jxc.mvp.model.entity.QrcodeInputBean;
import com.selvavia.jxc.mvp.model.entity.QrcodeOutputBean;
import com.selvavia.jxc.mvp.model.entity.RealNameStatusOutputBean;
import com.selvavia.jxc.mvp.model.entity.User;
import com.selvavia.jxc.mvp.model.entity.VersionOutputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.MsgOutputBean;
import com.selvavia.jxc.mvp.model.entity.main.MenuItemInfo;
import com.selvavia.jxc.mvp.model.entity.main.MenuItemInfoInputBean;
import com.selvavia.jxc.mvp.model.entity.main.MsgPushInBean;
import com.selvavia.jxc.mvp.model.entity.main.ScrollOutputBean;
import com.selvavia.jxc.mvp.model.entity.me.CategoricalMenu;
import com.selvavia.jxc.mvp.model.entity.push.PushMessageOutputBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<SecureResponse<PushMessageOutputBean>> queryPushMessages(String token, String
            cmdId) {
        // The bean gets no fields of its own, so the token and command id handed to toJson are the
        // only caller values sent.
        CommonRequest request = new CommonRequest();
        return mRepositoryManager.obtainRetrofitService(MainService.class).pushOpenMessageList
                (RequestHelper.toJson(gson, request,null, token, cmdId));
    }

    @Override
    public Observable<SecureResponse<VersionOutputBean>> queryVersion(String cmdId) {
        CommonRequest request = new CommonRequest();
        // This method serializes with a fresh Gson instance instead of the injected field and
        // sends a null token. Its body therefore does not read gson at all.
        return mRepositoryManager.obtainRetrofitService(AppService.class).appCheckVersion(
                RequestHelper.toJson(new Gson(), request, null, null, cmdId)
        );
    }

    @Override
    public Observable<SecureResponse<MenuItemInfo>> queryMenuItems(String funDomain, String token,
                                                                   String cmdId) {
        MenuItemInfoInputBean requestBody = new MenuItemInfoInputBean();
        requestBody.setFunDomain(funDomain);
        // The phone type is fixed to "1" here and in queryCategoricalMenu, so the two menu
        // requests share one body shape and differ only in funDomain.
        requestBody.setPhoneType("1");
        String bodyStr = RequestHelper.toJson(gson, requestBody, null, null, cmdId);
        return mRepositoryManager.obtainRetrofitService(MainService.class).appFunctionList(bodyStr);
    }

    @Override
    public Observable<SecureResponse<User>> queryUser(String token, String cmdId) {
        CommonRequest request = new CommonRequest();
        return mRepositoryManager.obtainRetrofitService(UserService.class).appLoadLoginInfo(
                RequestHelper.toJson(gson, request,null, token, cmdId)
        );
    }

    @Override
    public Observable<ResponseBase> submitAction(String token, String cmdId) {
        // Registers this device for push. The registration id, vendor token and manufacturer are
        // read from PushUtils on each call, and devicetype is fixed to "android". getManufacturer
        // must be non-null, since toString is called on it.
        PushUtils.PushDeviceInfo deviceInfo = PushUtils.getPushInfo(application);
        MsgPushInBean inBean = new MsgPushInBean();
        inBean.setJgclientid(deviceInfo.getRegistrationId());
        inBean.setMaindeviceid(deviceInfo.getVendorToken());
        inBean.setPushdevicetype(deviceInfo.getManufacturer().toString());
        inBean.setDevicetype("android");
        return mRepositoryManager.obtainRetrofitService(MainService.class).uploadToken
                (RequestHelper.toJson(gson, inBean, null, token, cmdId));
    }

    @Override
    public Observable<SecureResponse<MsgOutputBean>> queryMessages(String token, String cmdId) {
        CommonRequest request = new CommonRequest();
        return mRepositoryManager.obtainRetrofitService(MainService.class).requestNewsBsData
                (RequestHelper.toJson(gson, request,null, token, cmdId));
    }

    @Override
    public Observable<SecureResponse<RealNameStatusOutputBean>> queryRealNameStatus(String token, String cmdId) {
        CommonRequest request = new CommonRequest();
        return mRepositoryManager.obtainRetrofitService(UserService.class).realNameStatus(
                RequestHelper.toJson(gson, request,null, token, cmdId)
        );
    }

    @Override
    public Observable<SecureResponse<CategoricalMenu>> queryCategoricalMenu(String token, String
            cmdId) {
        // "我"的index是2
        MenuItemInfoInputBean requestBody = new MenuItemInfoInputBean();
        // Same body as queryMenuItems, but the domain cannot be chosen by the caller.
        requestBody.setFunDomain("2");
        requestBody.setPhoneType("1");
        return mRepositoryManager.obtainRetrofitService(MainService.class).mePageFunctionList(
                RequestHelper.toJson(gson, requestBody,null, token, cmdId)
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, gson and application are null, so a request method called later would pass
        // null into toJson or PushUtils.
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<SecureResponse<ScrollOutputBean>> requestFirstScroll(String cmdId) {
        CommonRequest inputBean = new CommonRequest();
        // Sent with a null token, like queryVersion, so only the command id accompanies the empty
        // bean.
        return mRepositoryManager.obtainRetrofitService(MainService.class).requestFirstScroll
                (RequestHelper.toJson(gson, inputBean,null, null, cmdId));
    }

    @Override
    public Observable<SecureResponse<QrcodeOutputBean>> queryQrcode(String type, String data,
                                                                    String token, String cmdId) {
        // The scanned content and its type are passed through exactly as given; nothing on this
        // side parses or checks them.
        QrcodeInputBean inputBean = new QrcodeInputBean();
        inputBean.setType(type);
        inputBean.setQrcode(data);
        return mRepositoryManager.obtainRetrofitService(MainService.class).parseQrcode(
                RequestHelper.toJson(gson, inputBean,null, token, cmdId)
        );
    }
}
