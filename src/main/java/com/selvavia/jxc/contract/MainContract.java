/*
 * Gathers the main screen's model queries, covering push messages, QR code, version, menu items,
 * user, messages, real-name status, categorical menu and a first scroll, each returned as an
 * RxJava Observable. All but queryVersion and requestFirstScroll are keyed by company and user id.
 * The view's handleQrcode and checkVersion return booleans to their caller.
 */
package com.selvavia.jxc.contract;

import android.app.Activity;

import com.selvavia.jxc.app.http.ResponseBase;
import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.mvp.model.entity.QrcodeOutputBean;
import com.selvavia.jxc.mvp.model.entity.RealNameStatusOutputBean;
import com.selvavia.jxc.mvp.model.entity.User;
import com.selvavia.jxc.mvp.model.entity.VersionOutputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.MsgOutputBean;
import com.selvavia.jxc.mvp.model.entity.main.MenuItemInfo;
import com.selvavia.jxc.mvp.model.entity.main.ScrollOutputBean;
import com.selvavia.jxc.mvp.model.entity.me.CategoricalMenu;
import com.selvavia.jxc.mvp.model.entity.push.PushMessageOutputBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface MainContract {

    interface View2 extends IView {
        boolean handleQrcode(QrcodeOutputBean qrcode);

        boolean checkVersion(String version);

        Activity currentActivity();

        void showPushMessages(List<PushMessageOutputBean> messages);
    }

    interface Model extends IModel {

        Observable<SecureResponse<PushMessageOutputBean>> queryPushMessages(String company, String userid);

        Observable<SecureResponse<QrcodeOutputBean>> queryQrcode(String company, String userid, String oldCode, String newCode);

        Observable<SecureResponse<VersionOutputBean>> queryVersion(String version);

        Observable<SecureResponse<MenuItemInfo>> queryMenuItems(String company, String userid, String code);

        Observable<SecureResponse<User>> queryUser(String company, String userid);

        /**
         * submitAction is the only call here typed as a bare ResponseBase rather than a
         * SecureResponse with a payload.
         */
        Observable<ResponseBase> submitAction(String company, String userid);

        Observable<SecureResponse<MsgOutputBean>> queryMessages(String company, String userid);

        Observable<SecureResponse<RealNameStatusOutputBean>> queryRealNameStatus(String company, String userid);

        Observable<SecureResponse<CategoricalMenu>> queryCategoricalMenu(String company, String userid);


        /**
         * Takes a token string in place of company and user id.
         */
        Observable<SecureResponse<ScrollOutputBean>> requestFirstScroll(String token);
    }
}
