/*
 * Drives a reset-password screen: it asks the model to send a verification code, then runs a
 * 60-second resend lockout, and finally submits the new password. The time of the last successful
 * send is stored in the AppComponent extras map under TIME_KEY, so a newly created presenter can
 * resume the lockout in onCreate. startCountDown owns the CountDownTimer and the countingDown
 * flag, and sendVerifyCode reads that flag to refuse a second request. A successful reset calls
 * appManager.killAll() and then starts the login activity.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.os.CountDownTimer;

import com.selvavia.jxc.app.http.ResponseBase;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.contract.PasswordContract;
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

@ActivityScope
public class ResetPasswordPresenter extends BasePresenter<PasswordContract.Model, PasswordContract.View2> {
    /**
     * Key in the app-wide extras map that holds the millisecond timestamp of the last successful
     * code send; because the map belongs to AppComponent, the value outlives this presenter.
     */
    private static final String TIME_KEY = "KEY_TIME";
    @Inject RxErrorHandler errorHandler;
    @Inject Application application;
    @Inject ImageLoader imageLoader;
    @Inject AppManager appManager;
    @Inject AppComponent appComponent;
    private CountDownTimer countDownTimer;
    /**
     * True only while a timer is running; set after start() and cleared in onFinish, onDestroy, or
     * when startCountDown gets a start time outside the 0–60 s window.
     */
    private boolean countingDown = false;

    @Inject
    public ResetPasswordPresenter(PasswordContract.Model model, PasswordContract.View2 rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        // Resume a countdown that is still running from an earlier request
        Long t = (Long) appComponent.extras().get(TIME_KEY);
        if (t != null) {
            // Example: a send 20,000 ms ago resumes with 40 s left; once 60 s or more have passed,
            // the stale entry is removed instead.
            if (System.currentTimeMillis() - t < 60000) {
                startCountDown(t);
            } else {
                appComponent.extras().remove(TIME_KEY);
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
        this.countingDown = false;
        // Cancelling stops further onTick/onFinish callbacks from reaching a destroyed view; the
        // TIME_KEY entry is kept so a later screen can resume the lockout.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        this.countDownTimer = null;
    }

    public void sendVerifyCode(String phone) {
        if (countingDown) {
            CommonUtils.showToast(this.mRootView.currentActivity(), "请稍后重试");
        } else {
            // Request runs on io; the second subscribeOn puts showLoading on the main thread;
            // results arrive on the main thread; doFinally hides loading on both success and
            // error; the binding ends the stream with the view's lifecycle.
            mModel.requestPasswordCode(phone)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> mRootView.showLoading())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> mRootView.hideLoading())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<ResponseBase>(errorHandler) {
                        @Override
                        public void onNext(ResponseBase result) {
                            if (result.getResultCode() == 0) {
                                CommonUtils.showToast(mRootView.currentActivity(), "验证码发送成功");
                                // Stored before the countdown starts so that onCreate can pick up
                                // the same start time if the screen is recreated.
                                ResetPasswordPresenter.this.appComponent.extras().put(TIME_KEY, System.currentTimeMillis());
                                // Passing the current time makes the elapsed time about 0, so the
                                // timer runs the full 60 s.
                                ResetPasswordPresenter.this.startCountDown(System.currentTimeMillis());
                            } else {
                                CommonUtils.showToast(mRootView.currentActivity(), result.getErrorMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Splits on elapsed time since t: negative (t lies after the current clock reading) and 60 s
     * or more both just reset the label and unlock; anything in between starts a timer for the
     * remainder.
     */
    private void startCountDown(long t) {
        long waited = System.currentTimeMillis() - t;
        if (waited < 0) {
            countingDown = false;
            mRootView.showPasswordError("获取验证码");
        } else if (waited < 60000) {
            // Any earlier timer is cancelled so that two timers never write the label at once.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Example: waited = 15,000 gives a 45,000 ms timer ticking every 1,000 ms; the label
            // shows millisUntilFinished / 1000 with integer division, so it counts down from about
            // 44 or 45.
            countDownTimer = new CountDownTimer(60000 - waited, 1000) {
                @Override
                public void onFinish() {
                    ResetPasswordPresenter.this.mRootView.showPasswordError("获取验证码");
                    countingDown = false;
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // The label is only rewritten while the lockout flag is set.
                    if (countingDown) {
                        ResetPasswordPresenter.this.mRootView.showPasswordError(String.format(Locale.CHINA, "%d秒后重试", millisUntilFinished / 1000));
                    }
                }
            };
            countDownTimer.start();
            countingDown = true;
        } else {
            mRootView.showPasswordError("获取验证码");
            countingDown = false;
        }
    }

    /**
     * Sends account, token and new password through resetPassword2 using the same threading and
     * loading pattern as sendVerifyCode; a nonzero result code only shows the server's error
     * message.
     */
    public void resetPassword(String account, String token, String password) {
        mModel.resetPassword2(account, token, password)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBase>(errorHandler) {
                    @Override
                    public void onNext(ResponseBase result) {
                        if (result.getResultCode() == 0) {
                            CommonUtils.showToast(mRootView.currentActivity(), "密码修改成功，请重新登录");
                            appManager.killAll();
                            CommonUtils.startLoginActivity(mRootView.currentActivity());
                        } else {
                            CommonUtils.showToast(mRootView.currentActivity(), result.getErrorMessage());
                        }
                    }
                });
    }
}
