/*
 * Covers one department record: the model can either query it by company and user id or upload a
 * File named banner with a parameter map, both returning an Observable of SecureResponse over
 * DeptinfoOutputBean, which showDeptInfo displays.
 */
package com.selvavia.jxc.contract;

import android.app.Activity;

import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.mvp.model.entity.jxc.DeptinfoOutputBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.io.File;
import java.util.Map;

public interface DeptInfoContract {
    interface View2 extends IView {
        void showDeptInfo(DeptinfoOutputBean deptinfo);

        Activity currentActivity();
    }

    interface Model extends IModel {

        Observable<SecureResponse<DeptinfoOutputBean>> uploadDeptInfo(File banner, Map<String, Object> params, String company, String userid);

        Observable<SecureResponse<DeptinfoOutputBean>> queryDeptInfo(String company, String userid);
    }
}
