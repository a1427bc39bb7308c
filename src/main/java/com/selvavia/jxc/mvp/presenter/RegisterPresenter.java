/*
 * Runs the registration screen. It sends an SMS code with a 60-second resend countdown and submits
 * the registration form through register or the deprecated registerLegacy, which differ only in
 * the model method they call. The countdown's start time is kept in the AppComponent extras map
 * under timeKey, so onCreate can resume it after the screen is recreated, and countingDown blocks
 * repeat sends meanwhile. Every request runs on the io scheduler and reports back on the main
 * thread, bound to the view's lifecycle. A successful registration stores the returned User with
 * the device id in AuthStore and then opens MainActivity in place of the current activities.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.os.CountDownTimer;

import com.selvavia.jxc.app.http.ResponseBase;
import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.utils.DataCipher;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.contract.RegisterContract;
import com.selvavia.jxc.mvp.model.entity.User;
import com.selvavia.jxc.mvp.ui.activity.MainActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class RegisterPresenter extends BasePresenter<RegisterContract.Model, RegisterContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    AppComponent appComponent;
    @Inject
    AuthStore userInfo;



    /**
     * Kept distinct from the real-name screen's key so that each screen keeps its own countdown.
     */
    private static final String timeKey = "KEY_TIME_2";

    private CountDownTimer countDownTimer;
    private boolean countingDown = false;


    @Inject
    public RegisterPresenter(RegisterContract.Model model, RegisterContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Only restores the countdown; nothing is fetched here. Within 60 s of the stored time, the
     * timer resumes for the remainder. Otherwise the stale entry is removed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        Long value = (Long) appComponent.extras().get(timeKey);
        if (value != null) {
            long now = System.currentTimeMillis();
            if (now - value < 60 * 1000) {
                startCountDown(value);
            } else {
                appComponent.extras().remove(timeKey);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;

        // Cancels the timer so that it stops writing into the destroyed view.
        cancelCountDown();
    }

    /**
     * Clears the flag, cancels any timer and drops the reference. It also works when no timer
     * exists.
     */
    private void cancelCountDown() {
        countingDown = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    /**
     * Sends the form fields plus the id from DataCipher.getDeviceId(). The same deviceId goes into
     * both the request and the saved session.
     */
    public void register(String phone, String code, String cardNo,
                               String loginName, String loginPwd, String inviterPhone) {

        String deviceId = DataCipher.getDeviceId();
        mModel.register22(phone, code, cardNo, loginName, loginPwd, inviterPhone, deviceId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(
                        disposable -> mRootView.showLoading()       // 显示loading
                )
                .subscribeOn(AndroidSchedulers.mainThread())         // 指定 subscribe() 发生在主线程
                .observeOn(AndroidSchedulers.mainThread())         // 指定在主线程
                .doFinally(
                        () -> mRootView.hideLoading()             // 隐藏loading
                )
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)) // 使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<SecureResponse<User>>(errorHandler) {
                    @Override
                    public void onNext(SecureResponse<User> obj) {
                        if (obj.getResultCode() == 0) {
                            User res = obj.getData();
                            // A success code without data is reported as an interface error, and
                            // nothing is saved.
                            if (res == null) {
                                mRootView.showMessage("接口错误：返回数据为空");
                                return;
                            }
                            saveUser(obj.getData(), deviceId);
                            mRootView.showMessage("登录成功");
                            // The user is saved before appManager.killAll() clears the open
                            // activities and MainActivity is started, so the stored user is in
                            // place before the main screen opens.
                            appManager.killAll();
                            ArmsUtils.startActivity(MainActivity.class);
                        } else {
                            mRootView.showMessage(obj.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Same flow and success handling as register, but routed through the model's registerLegacy
     * call.
     */
    @Deprecated
    public void registerLegacy(String phone, String code, String cardNo,
                         String loginName, String loginPwd, String inviterPhone) {

        String deviceId = DataCipher.getDeviceId();
        mModel.registerLegacy(phone, code, cardNo, loginName, loginPwd, inviterPhone, deviceId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(
                        disposable -> mRootView.showLoading()       // 显示loading
                )
                .subscribeOn(AndroidSchedulers.mainThread())         // 指定 subscribe() 发生在主线程
                .observeOn(AndroidSchedulers.mainThread())         // 指定在主线程
                .doFinally(
                        () -> mRootView.hideLoading()             // 隐藏loading
                )
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)) // 使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<SecureResponse<User>>(errorHandler) {
                    @Override
                    public void onNext(SecureResponse<User> obj) {
                        if (obj.getResultCode() == 0) {
                            User res = obj.getData();
                            if (res == null) {
                                mRootView.showMessage("接口错误：返回数据为空");
                                return;
                            }
                            saveUser(obj.getData(), deviceId);
                            mRootView.showMessage("登录成功");
                            appManager.killAll();
                            ArmsUtils.startActivity(MainActivity.class);
                        } else {
                            mRootView.showMessage(obj.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Refused with a toast while a countdown runs. Otherwise it requests a code and, on success,
     * records the send time and starts the countdown.
     */
    public void sendVerifyCode(String phone) {

        if (countingDown) {
            CommonUtils.showToast(mRootView.currentActivity(), "请稍后重试");
            return;
        }

        mModel.requestSmsCode(phone)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBase>(errorHandler) {
                    @Override
                    public void onNext(ResponseBase result) {
                        if (result.getResultCode() == 0) {
                            CommonUtils.showToast(mRootView.currentActivity(), "验证码发送成功");
                            // Stored before the timer starts so that onCreate on a recreated
                            // screen can resume from it.
                            appComponent.extras().put(timeKey, System.currentTimeMillis());

                            startCountDown(System.currentTimeMillis());

                        } else {
                            mRootView.showMessage(result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * The parameter shadows the AuthStore field, hence the this.userInfo qualifier.
     */
    private void saveUser(final User userInfo, final String deviceId) {
        this.userInfo.saveUser(userInfo, deviceId);
    }

    /**
     * Counts down what remains of 60 s since time, writing labels through showRegisterError.
     * Example: a time 30 000 ms ago gives a 30 000 ms timer with one-second ticks. A time in the
     * future, or 60 000 ms or more ago, only resets the label and leaves countingDown false.
     */
    private void  startCountDown(long time) {
        long now = System.currentTimeMillis();
        if (now - time < 0) {
            countingDown = false;
            mRootView.showRegisterError("获取验证码");
            return;
        }
        if (now - time < 60 * 1000) {
            if (countDownTimer != null) {
                // Drops any previous timer so that only one updates the label.
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(60 * 1000 - (now - time), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Ticks that arrive after cancelCountDown find countingDown false and write
                    // nothing.
                    if (countingDown) {
                        mRootView.showRegisterError(String.format(Locale.CHINA, "%d秒后重试", millisUntilFinished / 1000));
                    }
                }

                @Override
                public void onFinish() {
                    mRootView.showRegisterError("获取验证码");
                    countingDown = false;
                }
            }.start();
            // Marks the countdown active once the timer has started, which is what sendVerifyCode
            // checks.
            countingDown = true;
        } else {
            mRootView.showRegisterError("获取验证码");
            countingDown = false;
        }
    }
}
