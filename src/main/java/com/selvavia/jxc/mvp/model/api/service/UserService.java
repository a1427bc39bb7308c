/*
 * Retrofit interface for account calls. Three shapes occur: form POSTs that read a SecureResponse
 * of a bean, form POSTs that read only ResponseBase (modifyPassword, both sendVerify calls,
 * realName, resetPassword), and two multipart uploads taking a part map. Several method names drop
 * the "Plain" of their paths, so only the path string shows which key decrypts a response.
 */
package com.selvavia.jxc.mvp.model.api.service;

import com.selvavia.jxc.app.http.ResponseBase;
import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.mvp.model.entity.RealNameStatusOutputBean;
import com.selvavia.jxc.mvp.model.entity.UploadHeadPhotoOutputBean;
import com.selvavia.jxc.mvp.model.entity.User;
import com.selvavia.jxc.mvp.model.entity.jxc.DeptinfoOutputBean;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * 账号相关接口。每个请求体是 RequestHelper 生成的整个信封 JSON，以表单字段 "jsonstr" 发送
 * （上传接口以同名的 multipart 部分发送）。用固定密钥加密的接口，路径以 "Plain" 结尾（appLogin、appWxLogin 除外），
 * 这样 RequestHelper.decryptBody 也用固定密钥解密它们的响应。
 */
public interface UserService {

    /**
     * login, wxLogin, appLoadLoginInfo, register, register2 and wxBind all read a SecureResponse
     * of User, so a change to User reaches each of them.
     */
    @FormUrlEncoded
    @POST("appLogin")
    Observable<SecureResponse<User>> login(@Field("jsonstr") String json);

    @FormUrlEncoded
    @POST("appWxLogin")
    Observable<SecureResponse<User>> wxLogin(@Field("jsonstr") String json);

    /**
     * No "Plain" suffix and not one of the listed exceptions, so this response is decrypted with
     * the session key, unlike login.
     */
    @FormUrlEncoded
    @POST("appLoadLoginInfo")
    Observable<SecureResponse<User>> appLoadLoginInfo(@Field("jsonstr") String json);

    @FormUrlEncoded
    @POST("realNameStatus")
    Observable<SecureResponse<RealNameStatusOutputBean>> realNameStatus(@Field("jsonstr") String json);

    /**
     * Map keys become part names; it reads the same DeptinfoOutputBean as loadDeptInfo.
     */
    @Multipart
    @POST("deptInfoSubmit")
    Observable<SecureResponse<DeptinfoOutputBean>> deptInfoSubmit(@PartMap Map<String, RequestBody> parts);

    @FormUrlEncoded
    @POST("loadDeptInfo")
    Observable<SecureResponse<DeptinfoOutputBean>> loadDeptInfo(@Field("jsonstr") String json);

    /**
     * Session-key path that reads only ResponseBase, so the caller sees the result fields only.
     */
    @FormUrlEncoded
    @POST("modifyPassword")
    Observable<ResponseBase> modifyPassword(@Field("jsonstr") String json);

    /**
     * sendVerifyByPhone and sendVerifyByUsername both use fixed-key paths and read only
     * ResponseBase.
     */
    @FormUrlEncoded
    @POST("sendVerifyByPhonePlain")
    Observable<ResponseBase> sendVerifyByPhone(@Field("jsonstr") String json);

    @FormUrlEncoded
    @POST("realName")
    Observable<ResponseBase> realName(@Field("jsonstr") String json);

    @FormUrlEncoded
    @POST("registerPlain")
    Observable<SecureResponse<User>> register(@Field("jsonstr") String json);

    @FormUrlEncoded
    @POST("register2Plain")
    Observable<SecureResponse<User>> register2(@Field("jsonstr") String json);

    @FormUrlEncoded
    @POST("sendVerifyByUsernamePlain")
    Observable<ResponseBase> sendVerifyByUsername(@Field("jsonstr") String json);

    /**
     * Fixed-key path, unlike modifyPassword, which uses the session key.
     */
    @FormUrlEncoded
    @POST("resetPasswordPlain")
    Observable<ResponseBase> resetPassword(@Field("jsonstr") String json);

    @FormUrlEncoded
    @POST("wxBindPlain")
    Observable<SecureResponse<User>> wxBind(@Field("jsonstr") String json);

    /**
     * Multipart upload whose bean carries only a relative url.
     */
    @Multipart
    @POST("appUploadHeadPhoto")
    Observable<SecureResponse<UploadHeadPhotoOutputBean>> appUploadHeadPhoto(@PartMap Map<String, RequestBody> parts);
}
