/*
 * The model queries goods as GoodsOutputBean by company and user id alone, while the view displays
 * CategoricalGoods, so the list that reaches the view is of a different type than the one the
 * model returns.
 */
package com.selvavia.jxc.contract;

import android.app.Activity;

import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.mvp.model.entity.CategoricalGoods;
import com.selvavia.jxc.mvp.model.entity.jxc.GoodsOutputBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface CategoricalGoodsContract {
    interface View2 extends IView {
        void showCategoricalGoods(List<CategoricalGoods> categorialGoods);
        Activity currentActivity();
    }

    interface Model extends IModel {

        Observable<SecureResponse<GoodsOutputBean>> queryCategoricalGoods(String company, String userid);
    }
}
