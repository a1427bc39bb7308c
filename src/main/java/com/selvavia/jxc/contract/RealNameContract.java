/*
 * Handles real-name verification: the model can request verification, submit a full set of
 * identity fields, or query status by company and user id. The view shows a verify message, the
 * status as a username and id card pair, or an error text.
 */
package com.selvavia.jxc.contract;

import android.app.Activity;

import com.selvavia.jxc.app.http.ResponseBase;
import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.mvp.model.entity.RealNameStatusOutputBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface RealNameContract {
    interface View2 extends IView {
        void showVerifyResult(String msg);

        void showRealNameStatus(String username, String idcard);

        void showRealNameError(String message);

        Activity currentActivity();
    }

    interface Model extends IModel {

        Observable<ResponseBase> requestRealNameVerify(String realname);

        Observable<ResponseBase> submitRealName(String phone, String password, String code, String username, String idcard, String biz);

        Observable<SecureResponse<RealNameStatusOutputBean>> queryRealNameStatus(String company, String userid);
    }
}
