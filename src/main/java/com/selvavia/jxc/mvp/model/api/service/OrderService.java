/*
 * Retrofit interface for four form POSTs, each sending only the "jsonstr" field and reading a
 * SecureResponse of its own bean. None of the paths ends in "Plain", so under the rule in
 * UserService every response here is decrypted with the session key.
 */
package com.selvavia.jxc.mvp.model.api.service;

import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.mvp.model.entity.ConfirmGiftOutputBean;
import com.selvavia.jxc.mvp.model.entity.GiftOutputBean;
import com.selvavia.jxc.mvp.model.entity.GlassOrderItemOutputBean;
import com.selvavia.jxc.mvp.model.entity.order.PayOutputBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 订单、支付和红包接口（会话密钥，请求体见 UserService）
 */
public interface OrderService {

    /**
     * Payment result is read as PayOutputBean inside the same SecureResponse envelope as the other
     * calls.
     */
    @FormUrlEncoded
    @POST("appPay")
    Observable<SecureResponse<PayOutputBean>> appPay(@Field("jsonstr") String json);

    @FormUrlEncoded
    @POST("appGiftList")
    Observable<SecureResponse<GiftOutputBean>> appGiftList(@Field("jsonstr") String json);

    @FormUrlEncoded
    @POST("appGiftConfirm")
    Observable<SecureResponse<ConfirmGiftOutputBean>> appGiftConfirm(@Field("jsonstr") String json);

    @FormUrlEncoded
    @POST("appOrderList")
    Observable<SecureResponse<GlassOrderItemOutputBean>> appOrderList(@Field("jsonstr") String json);
}
