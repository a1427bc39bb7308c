/*
 * Signs the user in either with account and password, after external storage permission is
 * granted, or with a WeChat auth code. sendWxAuthRequest encodes the toMain and jsCallback flags
 * into the auth state. The reply comes back as a WxRespEvent on EventBus, and onWxResp decodes the
 * flags and calls loginByWxCode. Each login generates a fresh key with DataCipher, sends it to the
 * model and, on success, stores the user with that key in AuthStore. It then optionally restarts
 * at MainActivity, posts a JsCallbackEvent and closes the view. onCreate must run before
 * sendWxAuthRequest, because it creates wxApi and registers for events.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Intent;

import com.selvavia.jxc.app.event.JsCallbackEvent;
import com.selvavia.jxc.app.event.WxRespEvent;
import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.utils.DataCipher;
import com.selvavia.jxc.contract.LoginContract;
import com.selvavia.jxc.mvp.model.entity.User;
import com.selvavia.jxc.mvp.ui.activity.MainActivity;
import com.selvavia.jxc.mvp.ui.activity.WxBindActivity;
import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    AuthStore session;
    /**
     * Created in onCreate; it is null until then.
     */
    private IWXAPI wxApi;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View2 rootView) {
        super(model, rootView);
    }



    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        // The API is created for the current activity and the app id is registered with it before
        // any auth request is sent.
        wxApi = WXAPIFactory.createWXAPI(mRootView.currentActivity(), "YOUR_WX_APP_ID", true);
        // 将应用的appId注册到微信
        wxApi.registerApp("YOUR_WX_APP_ID");
        // The guard matters because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
        // Unregistering here stops WeChat replies from reaching a presenter whose view is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * Receives the WeChat auth reply on the main thread. A reply with an empty code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxResp(WxRespEvent event) {
        if (StringUtils.isEmpty(event.getCode())) {
         return;
        }
        //解析state
        boolean toMain=false;
        boolean jsCallback=false;
        String tempState=event.getState();
        if (!StringUtils.isEmpty(tempState)){
            String[] stateArr=tempState.split(";");
            if (stateArr.length>0){
                // For example, state "wechat_sdk_demo_true;callback_false" splits into two parts,
                // giving toMain true and jsCallback false. Any text other than exactly "true"
                // after a prefix is stripped reads as false.
                String tempToMain=stateArr[0].replace("wechat_sdk_demo_","");
                toMain="true".equals(tempToMain);
            }
            if (stateArr.length>1){
                String tempJsCallback=stateArr[1].replace("callback_","");
                jsCallback="true".equals(tempJsCallback);
            }

        }
        loginByWxCode(event.getCode(),toMain,jsCallback);
    }


    private void performLogin(String account, String password,boolean toMain,boolean jsCallback) {
        // The key is generated once and captured by the subscriber, so the same key is sent with
        // the request and stored with the user.
        final String dk = DataCipher.generateKey();

        mModel.loginByAccount(account, password, dk)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SecureResponse<User>>(errorHandler) {
                    @Override
                    public void onNext(SecureResponse<User> resp) {
                        // On success the user is saved first. The session's user id and token are
                        // read only afterwards, when the JsCallbackEvent is posted.
                        if (resp.getResultCode() == 0) {
                            Timber.d("user id:%s", resp.getData().getUserid());
                            saveUser(resp.getData(), dk);
                            mRootView.showMessage("登录成功");
                            if (toMain){
                                // killAll closes every tracked activity before MainActivity
                                // starts, so the app restarts from the main screen.
                                appManager.killAll();
                                ArmsUtils.startActivity(MainActivity.class);
                            }
                            if (jsCallback){
                                //通知js回调
                                EventBus.getDefault().post(new JsCallbackEvent(session.getUserId(),session.getToken()));
                            }
                            // The login view closes on every success, whether or not either flag
                            // was set.
                            mRootView.killMyself();
                        } else {
                            // A non-zero result code shows the server's error message, and the
                            // view stays open.
                            mRootView.showMessage(resp.getErrorMessage());
                        }
                    }
                });
    }

    public void loginWithPermission(String account, String password,boolean toMain,boolean jsCallback) {
        // Login starts only after external storage permission is granted. Both failure paths show
        // a message and hide loading instead.
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                performLogin(account, password,toMain,jsCallback);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                mRootView.showMessage("Request permissions failure");
                mRootView.hideLoading();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                mRootView.showMessage("Need to go to the settings");
                mRootView.hideLoading();
            }
        }, mRootView.permissionRequester(), errorHandler);
    }

    public void sendWxAuthRequest(boolean toMain,boolean jsCallback) {
        // The scope asks for user info. The state carries the flags so that onWxResp can recover
        // them from the reply.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // For example, toMain true and jsCallback false give the state
        // "wechat_sdk_demo_true;callback_false", the format onWxResp parses.
        req.state = "wechat_sdk_demo_"+toMain+";callback_"+jsCallback;
        wxApi.sendReq(req);
    }

    private void loginByWxCode(String code,boolean toMain,boolean jsCallback) {
        // The auth code is sent through loginByPhone together with a freshly generated key.
        final String dk = DataCipher.generateKey();
        mModel.loginByPhone(code,dk).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SecureResponse<User>>(errorHandler) {
                    @Override
                    public void onNext(SecureResponse<User> resp) {
                        if (resp.getResultCode() == 0) {
                           // A success code with no data is reported as an interface error, and
                           // nothing is saved.
                           User tempUser=resp.getData();
                           if(tempUser==null){
                               mRootView.showMessage("接口错误：返回数据为空");
                               return;
                           }
                            // needbinding 0 follows the same success steps as an account login.
                            // Any other value opens WxBindActivity with the unionId and both
                            // flags, and this view stays open without saving anything.
                            if (tempUser.getNeedbinding()==0){
                                //不需要绑定的 直接记录
                                saveUser(resp.getData(), dk);
                                mRootView.showMessage("登录成功");
                                if (toMain){
                                    appManager.killAll();
                                    ArmsUtils.startActivity(MainActivity.class);
                                }
                                if (jsCallback){
                                    //通知js回调
                                    EventBus.getDefault().post(new JsCallbackEvent(session.getUserId(),session.getToken()));
                                }
                                mRootView.killMyself();
                            }else {
                                Intent intent=new Intent(mRootView.currentActivity(), WxBindActivity.class);
                                intent.putExtra("unionId",tempUser.getUnionid());
                                intent.putExtra("toMain",toMain);
                                intent.putExtra("jsCallback",jsCallback);
                                ArmsUtils.startActivity(intent);
                            }
                        } else {
                            mRootView.showMessage(resp.getErrorMessage());
                        }
                    }
                });
    }

    private void saveUser(User user, String dk) {
        // The user is stored together with the key generated for the request that produced it.
        session.saveUser(user, dk);
    }


}
