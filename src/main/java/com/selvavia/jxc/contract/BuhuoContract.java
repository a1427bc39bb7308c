/*
 * Links a view that shows request sections with a model that turns company, user id, a
 * GoodsInputBean filter and two ints named skip and total into an Observable of SecureResponse
 * over those sections.
 */
package com.selvavia.jxc.contract;

import android.app.Activity;

import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.mvp.model.entity.jxc.BuhuoRequestOutputSectionBean;
import com.selvavia.jxc.mvp.model.entity.jxc.GoodsInputBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface BuhuoContract {
    interface View2 extends IView {
        void showBuhuoRequests(List<BuhuoRequestOutputSectionBean> requests, boolean showClear);

        Activity currentActivity();
    }

    interface Model extends IModel {

        Observable<SecureResponse<BuhuoRequestOutputSectionBean>> queryBuhuoRequests(String company, String userid, GoodsInputBean input, int skip, int total);
    }
}
