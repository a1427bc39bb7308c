/*
 * Both model queries for department people take the same company, user id and DeptPersonInputBean
 * and yield SecureResponse over DeptPersonOutputBean.
 */
package com.selvavia.jxc.contract;

import android.app.Activity;

import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.mvp.model.entity.jxc.DeptPersonInputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.DeptPersonOutputBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface DeptPersonContract {
    interface View2 extends IView {
        /**
         * Tree and flat display share one element type, and the contract does not tie either query
         * to either display.
         */
        void showDeptPersonTree(List<DeptPersonOutputBean> deptPersons);

        void showDeptPersons(List<DeptPersonOutputBean> deptPersons);

        Activity currentActivity();
    }

    interface Model extends IModel {

        Observable<SecureResponse<DeptPersonOutputBean>> queryDeptPersons(String company, String userid, DeptPersonInputBean input);

        Observable<SecureResponse<DeptPersonOutputBean>> queryDeptPersonsPaged(String company, String userid, DeptPersonInputBean input);
    }
}
