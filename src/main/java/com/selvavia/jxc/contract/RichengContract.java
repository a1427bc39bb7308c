/*
 * Lists RichengOutputBean: the model queries with company, user id, a CommonRequest and skip and
 * total ints, returning an Observable of SecureResponse, and the view shows the list with a
 * showClear flag.
 */
package com.selvavia.jxc.contract;

import android.app.Activity;

import com.selvavia.jxc.app.http.CommonRequest;
import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.mvp.model.entity.jxc.RichengOutputBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface RichengContract {
    interface View2 extends IView {
        void showRichengList(List<RichengOutputBean> richenglist, boolean showClear);

        Activity currentActivity();
    }

    interface Model extends IModel {

        Observable<SecureResponse<RichengOutputBean>> queryRichengList(String company, String userid, CommonRequest input, int skip, int total);
    }
}
