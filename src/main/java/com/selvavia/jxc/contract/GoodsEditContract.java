/*
 * Supports editing goods: the model can query goods with a QueryGoodsInputBean and submit edits
 * with a SubmitGoodsInputBean, each as an Observable of SecureResponse, and the view has separate
 * outputs for goods, details and error text.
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

public interface GoodsEditContract {
    interface View2 extends IView {
        void showEditGoods(List<GoodsOutputBean> goods);

        void showEditDetails(List<GoodsOutputBean> goods);

        /**
         * Errors reach the view as a plain message string, not as a response object.
         */
        void showEditError(String message);

        Activity currentActivity();
    }

    interface Model extends IModel {

        Observable<SecureResponse<SubmitGoodsOutputBean>> submitGoodsEdit(String company, String userid, SubmitGoodsInputBean input);

        Observable<SecureResponse<GoodsOutputBean>> queryGoodsForEdit(String company, String userid, QueryGoodsInputBean input);
    }
}
