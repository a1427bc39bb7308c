/*
 * Three model queries all yield SecureResponse over ListData, and three view outputs all take a
 * ListData list.
 */
package com.selvavia.jxc.contract;

import android.app.Activity;

import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.mvp.model.entity.ListData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface ListDataContract {
    interface View2 extends IView {
        void showListData(List<ListData> data);

        void showListDataPage(List<ListData> data);

        void showListDataItems(List<ListData> data);

        Activity currentActivity();
    }

    interface Model extends IModel {

        Observable<SecureResponse<ListData>> queryListData(String company, String userid, String type);

        Observable<SecureResponse<ListData>> queryListDataPage(String company, String userid);

        /**
         * queryState is the only call here that takes neither company nor user id, just a type
         * string.
         */
        Observable<SecureResponse<ListData>> queryState(String type);
    }
}
