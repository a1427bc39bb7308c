/*
 * The model takes either a phone number alone, or a phone number, code and password, each call
 * returning an Observable of ResponseBase; the view shows errors as message text.
 */
package com.selvavia.jxc.contract;

import android.app.Activity;

import com.selvavia.jxc.app.http.ResponseBase;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface PasswordContract {
    interface View2 extends IView {
        void showPasswordError(String message);

        Activity currentActivity();
    }

    interface Model extends IModel {

        Observable<ResponseBase> requestPasswordCode(String phoneNumber);

        Observable<ResponseBase> resetPassword2(String phoneNumber, String code, String password);

    }
}
