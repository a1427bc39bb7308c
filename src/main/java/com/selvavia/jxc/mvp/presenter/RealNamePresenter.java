/*
 * Drives the real-name verification screen. On creation it resumes any SMS-code countdown that is
 * still running and fetches the account's current verification status. It then lets the view
 * request a code and submit name, ID number, phone and code. Each request runs on the io
 * scheduler, shows and hides loading on the main thread, delivers results on the main thread and
 * is bound to the view's lifecycle. The time a code was sent is kept in the AppComponent extras
 * map under timeKey so that it outlives this presenter, and countingDown blocks resending while
 * the timer runs.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.os.CountDownTimer;

import com.selvavia.jxc.app.event.LoadLoginInfoEvent;
import com.selvavia.jxc.app.http.ResponseBase;
import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.contract.RealNameContract;
import com.selvavia.jxc.mvp.model.entity.RealNameStatusOutputBean;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

@ActivityScope
public class RealNamePresenter extends BasePresenter<RealNameContract.Model, RealNameContract.View2> {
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
     * Key into appComponent.extras(), which outlives this activity-scoped presenter. It holds the
     * System.currentTimeMillis() value of the last successful code send. The registration screen
     * uses its own key, so the two countdowns are independent.
     */
    private static final String timeKey = "KEY_TIME_1";

    /**
     * Only startCountDown and cancelCountDown set these. countingDown gates sendVerifyCode and the
     * label updates in onTick.
     */
    private CountDownTimer countDownTimer;
    private boolean countingDown = false;

    @Inject
    public RealNamePresenter(RealNameContract.Model model, RealNameContract.View2 rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        // The cast relies on sendVerifyCode having stored a Long under this key.
        Long value = (Long) appComponent.extras().get(timeKey);
        if (value != null) {
            long now = System.currentTimeMillis();
            // Example: a code sent 20 000 ms ago resumes with 40 s left. One sent 75 000 ms ago
            // has its stale entry removed, and no timer starts.
            if (now - value < 60 * 1000) {
                startCountDown(value);
            } else {
                appComponent.extras().remove(timeKey);
            }
        }

        // Status is fetched on every creation, whether or not a countdown was resumed.
        loadRealNameStatus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;

        // Stops the timer so that its callbacks stop calling into the view once the screen is
        // gone.
        cancelCountDown();
    }

    /**
     * Queries status with the session's DES key and token. A non-zero result code shows the
     * server's message. A zero code with null data returns without touching the view.
     */
    private void loadRealNameStatus() {
        mModel.queryRealNameStatus(userInfo.getDesKey(), userInfo.getToken())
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
                .subscribe(new ErrorHandleSubscriber<SecureResponse<RealNameStatusOutputBean>>(errorHandler) {
                    @Override
                    public void onNext(SecureResponse<RealNameStatusOutputBean> obj) {
                        if (obj.getResultCode() == 0) {
                            RealNameStatusOutputBean res = obj.getData();
                            if (res == null) return;
                            // A bound phone number ends any running countdown, restores the code
                            // button label and passes the number to showRealNameError.
                            if ("1".equals(res.getHasPhoneNo())) {
                                cancelCountDown();
                                mRootView.showVerifyResult("获取验证码");
                                mRootView.showRealNameError(res.getPhoneNo());
                            }
                            // Both flags can be "1". In that case both branches run, and the
                            // stored name and ID number are shown after the phone handling.
                            if ("1".equals(res.getHasIdNumber())) {
                                mRootView.showRealNameError(res.getPhoneNo());
                                mRootView.showRealNameStatus(res.getRealName(), res.getIdNumber());
                            }
                        } else {
                            mRootView.showMessage(obj.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Clears the flag first, so a tick that still runs finds countingDown false and leaves the
     * label alone. Nulling the field lets startCountDown begin fresh. This also works when no
     * timer exists.
     */
    private void cancelCountDown() {
        countingDown = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    /**
     * On success it toasts, then posts LoadLoginInfoEvent on the default EventBus so that
     * subscribers reload login info, then closes the screen with killMyself. On failure it shows
     * the server's message and the screen stays open.
     */
    public void submitRealName(String realName, String idCard, String phoneNo, String code) {
        mModel.submitRealName(realName, idCard, phoneNo, code, userInfo.getDesKey(), userInfo.getToken())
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
                .subscribe(new ErrorHandleSubscriber<ResponseBase>(errorHandler) {
                    @Override
                    public void onNext(ResponseBase result) {
                        if (result.getResultCode() == 0) {
                            CommonUtils.showToast(mRootView.currentActivity(), "提交成功");
                            EventBus.getDefault().post(new LoadLoginInfoEvent());
                            mRootView.killMyself();
                        } else {
                            mRootView.showMessage(result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Refused with a toast while a countdown runs, so no second request is sent.
     */
    public void sendVerifyCode(String phoneNo) {

        if (countingDown) {
            CommonUtils.showToast(mRootView.currentActivity(), "请稍后重试");
            return;
        }

        mModel.requestRealNameVerify(phoneNo)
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
                            // Records the send time before starting the timer, so that a recreated
                            // screen can resume from it in onCreate.
                            appComponent.extras().put(timeKey, System.currentTimeMillis());
                            startCountDown(System.currentTimeMillis());

                        } else {
                            mRootView.showMessage(result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Runs a timer for what remains of the 60-second window that began at time (epoch ms).
     * Example: a time 15 000 ms ago gives a 45 000 ms timer ticking each second. Labels come from
     * millisUntilFinished / 1000, so 44 999 ms shows 44. A future time, or one 60 s or more past,
     * resets the label and leaves countingDown false.
     */
    private void startCountDown(long time) {
        long now = System.currentTimeMillis();
        if (now - time < 0) {
            countingDown = false;
            mRootView.showVerifyResult("获取验证码");
            return;
        }
        if (now - time < 60 * 1000) {
            // Cancels any earlier timer so that two timers never write the label at once.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(60 * 1000 - (now - time), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (countingDown) {
                        mRootView.showVerifyResult(String.format(Locale.CHINA, "%d秒后重试", millisUntilFinished / 1000));
                    }
                }

                @Override
                public void onFinish() {
                    mRootView.showVerifyResult("获取验证码");
                    countingDown = false;
                }
            }.start();
            // Set once the timer has started. onTick writes the label only while this is true.
            countingDown = true;
        } else {
            mRootView.showVerifyResult("获取验证码");
            countingDown = false;
        }
    }
}
