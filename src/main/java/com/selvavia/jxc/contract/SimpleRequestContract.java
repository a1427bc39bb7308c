/*
 * Has one model call that sends company, user id and a request string and returns an Observable of
 * ResponseBase; the view only exposes its Activity.
 */
package com.selvavia.jxc.contract;

import android.app.Activity;

import com.selvavia.jxc.app.http.ResponseBase;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface SimpleRequestContract {
    interface View2 extends IView {
        Activity currentActivity();
    }

    interface Model extends IModel {

        Observable<ResponseBase> submitSimpleRequest(String company, String userid, String request);
    }
}
