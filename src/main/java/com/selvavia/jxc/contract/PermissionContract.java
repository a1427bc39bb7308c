/*
 * The model declares nothing; the view supplies an RxPermissions requester and its Activity and
 * has onPermissionGranted to be called back.
 */
package com.selvavia.jxc.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public interface PermissionContract {
    interface View2 extends IView {
        RxPermissions permissionRequester();

        void onPermissionGranted();

        Activity currentActivity();
    }

    interface Model extends IModel {

    }
}
