/*
 * Pairs a view that only hands out its current Activity with a model whose single call returns an
 * RxJava Observable of a SecureResponse wrapping a User.
 */
package com.selvavia.jxc.contract;

import android.app.Activity;

import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.mvp.model.entity.User;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface AccountContract {
    interface View2 extends IView {
        Activity currentActivity();
    }

    interface Model extends IModel {

        Observable<SecureResponse<User>> queryAccount(String company, String userid, String oldPhone, String newPhone);
    }
}
