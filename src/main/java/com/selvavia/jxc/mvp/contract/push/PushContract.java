package com.selvavia.jxc.mvp.contract.push;

import android.app.Activity;

import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.mvp.model.entity.push.PushMessageOutputBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * MVP contract for the paged push message history.
 */
public interface PushContract {
    interface View2 extends IView {
        /**
         * When refresh is true the messages replace the rows shown; otherwise they are appended.
         */
        void showPushMessages(List<PushMessageOutputBean> messages, boolean refresh);

        /**
         * The hosting activity, for work that needs an Activity rather than the view interface.
         */
        Activity currentActivity();
    }

    /**
     * For example, with 20 messages shown and a last total of 57, the next query passes offset 20
     * and total 57.
     */
    interface Model extends IModel {

        /**
         * Paged by the rows already shown (offset) and the total the server last returned.
         */
        Observable<SecureResponse<PushMessageOutputBean>> queryPushMessages(String key, String token, int offset, int total);
    }
}
