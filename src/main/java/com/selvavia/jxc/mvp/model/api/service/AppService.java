/*
 * Retrofit interface with one call: the whole request envelope goes as form field "jsonstr", and
 * the response is read as a SecureResponse holding VersionOutputBean.
 */
package com.selvavia.jxc.mvp.model.api.service;

import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.mvp.model.entity.VersionOutputBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 应用版本接口（固定密钥，路径以 "Plain" 结尾，见 UserService）
 */
public interface AppService {

    @FormUrlEncoded
    @POST("appCheckVersionPlain")
    Observable<SecureResponse<VersionOutputBean>> appCheckVersion(@Field("jsonstr") String json);
}
