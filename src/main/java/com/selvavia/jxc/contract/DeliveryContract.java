/*
 * Describes a delivery list: the model queries with company, user id, a DeliveryInputBean and skip
 * and size ints, returning an Observable of SecureResponse, and the view receives the list with an
 * isFirstPage flag.
 */
package com.selvavia.jxc.contract;

import android.app.Activity;

import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.mvp.model.entity.jxc.DeliveryInputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.DeliveryOutputBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface DeliveryContract {
    interface View2 extends IView {
        Activity currentActivity();

        void showDeliveries(List<DeliveryOutputBean> deliveries, boolean isFirstPage);
    }

    interface Model extends IModel {

        Observable<SecureResponse<DeliveryOutputBean>> queryDeliveries(String company, String userid, DeliveryInputBean input, int skip, int size);
    }
}
