/*
 * Offers an SMS code request and two register calls, both of which return SecureResponse over
 * User.
 */
package com.selvavia.jxc.contract;

import android.app.Activity;

import com.selvavia.jxc.app.http.ResponseBase;
import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.mvp.model.entity.User;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface RegisterContract {
    interface View2 extends IView {
        void showRegisterError(String message);

        Activity currentActivity();
    }

    interface Model extends IModel {

        Observable<ResponseBase> requestSmsCode(String phoneNumber);

        @Deprecated
        Observable<SecureResponse<User>> registerLegacy(String phoneNumber, String password, String code, String realname, String idcard, String biz, String openid);

        Observable<SecureResponse<User>> register22(String phoneNumber, String masterid, String password, String realname, String idcard, String biz, String openid);

    }
}
