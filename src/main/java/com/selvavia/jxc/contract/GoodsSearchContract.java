/*
 * Searches goods: the model takes company, user id, a GoodsInputBean and skip and size ints and
 * returns an Observable of SecureResponse over GoodsOutputBean, which the view shows with a
 * showClear flag.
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

public interface GoodsSearchContract {
    interface View2 extends IView {
        void showSearchResults(List<GoodsOutputBean> goods, boolean showClear);

        Activity currentActivity();
    }

    interface Model extends IModel {

        Observable<SecureResponse<GoodsOutputBean>> searchGoods(String company, String userid, GoodsInputBean input, int skip, int size);
    }
}
