/*
 * Pairs weather and RichengOutputBean data: both queries take company, user id and a city string,
 * and an upload sends a File named banner with a RichengOutputBean, returning only a ResponseBase.
 */
package com.selvavia.jxc.contract;

import android.app.Activity;

import com.selvavia.jxc.app.http.ResponseBase;
import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.mvp.model.entity.jxc.RichengOutputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.WeatherOutputBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.io.File;

public interface WeatherContract {
    interface View2 extends IView {
        void showRicheng(RichengOutputBean richeng);
        void showWeather(WeatherOutputBean weather);

        Activity currentActivity();
    }

    interface Model extends IModel {

        Observable<SecureResponse<WeatherOutputBean>> queryWeather(String company, String userid, String city);
        Observable<SecureResponse<RichengOutputBean>> queryRicheng(String company, String userid, String city);
        /**
         * The same RichengOutputBean type serves as upload input here and as query output in
         * queryRicheng.
         */
        Observable<ResponseBase> uploadRicheng(String company, String userid, File banner, RichengOutputBean input);
    }
}
