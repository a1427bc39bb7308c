/*
 * The model declares nothing; the view exposes only an RxPermissions requester and its current
 * Activity.
 */
package com.selvavia.jxc.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public interface StartupContract {
    interface View2 extends IView {
        RxPermissions permissionRequester();

        Activity currentActivity();
    }

    interface Model extends IModel {

    }
}
