/*
 * Links a glass order list view with a model that queries GlassOrderItemOutputBean by company,
 * user id and skip and total ints, returning an Observable of SecureResponse; the view shows the
 * list with a showClear flag.
 */
package com.selvavia.jxc.contract;

import android.app.Activity;

import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.mvp.model.entity.GlassOrderItemOutputBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface GlassOrderContract {
    interface View2 extends IView {
        void showGlassOrders(List<GlassOrderItemOutputBean> orders, boolean showClear);
        Activity currentActivity();
    }

    interface Model extends IModel {

        Observable<SecureResponse<GlassOrderItemOutputBean>> queryGlassOrders(String company, String userid, int skip, int total);
    }
}
