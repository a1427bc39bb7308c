/*
 * Pairs a goods list view with a model offering a query and a submit call, both keyed by company
 * and user id and returning an Observable of SecureResponse; the view gets either the list or a
 * showEmpty call.
 */
package com.selvavia.jxc.contract;

import android.app.Activity;

import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.mvp.model.entity.jxc.GoodsOutputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.QueryGoodsInputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.SubmitGoodsInputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.SubmitGoodsOutputBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface GoodsListContract {
    interface View2 extends IView {
        void showGoodsList(List<GoodsOutputBean> goods);

        void showEmpty();

        Activity currentActivity();
    }

    interface Model extends IModel {

        /**
         * Unlike the list contracts that take skip and total, these calls take only the input
         * bean.
         */
        Observable<SecureResponse<GoodsOutputBean>> queryGoodsList(String company, String userid, QueryGoodsInputBean input);

        Observable<SecureResponse<SubmitGoodsOutputBean>> submitGoodsList(String company, String userid, SubmitGoodsInputBean input);
    }
}
