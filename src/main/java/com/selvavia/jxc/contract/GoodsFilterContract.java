/*
 * The view supplies a keyword through getFilterKeyword, the model queries with a GoodsInputBean
 * and skip and total ints, and the resulting GoodsOutputBean list goes back to showFilteredGoods
 * with a showClear flag.
 */
package com.selvavia.jxc.contract;

import android.app.Activity;

import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.mvp.model.entity.jxc.GoodsInputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.GoodsOutputBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface GoodsFilterContract {
    interface View2 extends IView {
        void showFilteredGoods(List<GoodsOutputBean> goods, boolean showClear);

        String getFilterKeyword();

        Activity currentActivity();
    }

    interface Model extends IModel {

        Observable<SecureResponse<GoodsOutputBean>> queryFilteredGoods(String company, String userid, GoodsInputBean input, int skip, int total);
    }
}
