/*
 * Uses the same model pair as the goods list contract, querying with QueryGoodsInputBean and
 * submitting with SubmitGoodsInputBean, each yielding an Observable of SecureResponse.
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

public interface GoodsManageContract {
    interface View2 extends IView {
        void showGoods(List<GoodsOutputBean> goods);

        /**
         * showSubmitSuccess takes no argument, so no SubmitGoodsOutputBean content reaches the
         * view through this contract.
         */
        void showSubmitSuccess();

        Activity currentActivity();
    }

    interface Model extends IModel {

        Observable<SecureResponse<SubmitGoodsOutputBean>> submitGoods(String company, String userid, SubmitGoodsInputBean input);

        Observable<SecureResponse<GoodsOutputBean>> queryGoods(String company, String userid, QueryGoodsInputBean input);
    }
}
