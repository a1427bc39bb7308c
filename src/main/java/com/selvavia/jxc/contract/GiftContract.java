/*
 * Describes a gift list: the model offers a gift query with company, user id and skip and total
 * ints, plus a confirmation query with no such ints, each as an Observable of SecureResponse.
 */
package com.selvavia.jxc.contract;

import android.app.Activity;

import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.mvp.model.entity.ConfirmGiftOutputBean;
import com.selvavia.jxc.mvp.model.entity.GiftOutputBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface GiftContract {
    interface View2 extends IView {
        void showGifts(List<GiftOutputBean> gifts, boolean showClear);

        /**
         * The view, not the model, answers isFirstPage.
         */
        boolean isFirstPage();

        Activity currentActivity();
    }

    interface Model extends IModel {

        Observable<SecureResponse<GiftOutputBean>> queryGifts(String company, String userid, int skip, int total);

        Observable<SecureResponse<ConfirmGiftOutputBean>> queryGiftConfirm(String company, String userid);
    }
}
