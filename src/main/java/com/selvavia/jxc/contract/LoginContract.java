/*
 * Handles login: the view hands out an RxPermissions requester and its Activity, and the model
 * offers two login calls, one by account, password and device id and one by phone number and
 * random code, both yielding SecureResponse over User.
 */
package com.selvavia.jxc.contract;

import android.app.Activity;

import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.mvp.model.entity.User;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

public interface LoginContract {
    interface View2 extends IView {
        RxPermissions permissionRequester();

        Activity currentActivity();
    }

    interface Model extends IModel {

        Observable<SecureResponse<User>> loginByAccount(String account, String password, String deviceId);

        Observable<SecureResponse<User>> loginByPhone(String phoneNumber, String randomCode);
    }
}
