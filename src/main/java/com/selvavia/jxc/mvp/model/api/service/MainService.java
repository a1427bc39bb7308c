/*
 * Retrofit interface whose methods each map one server path to an Observable. Most are form POSTs
 * whose only field is "jsonstr" and that read a SecureResponse typed by the bean expected back.
 * uploadToken and appSaveRicheng read the plain ResponseBase instead, and appSaveRicheng is the
 * one multipart call, taking a map of parts. The "Plain" suffix sits on the path, not on the
 * method name, so a rename of the path moves that call between the fixed key and the session key.
 */
package com.selvavia.jxc.mvp.model.api.service;

import com.selvavia.jxc.app.http.ResponseBase;
import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.mvp.model.entity.ArticleOutputBean;
import com.selvavia.jxc.mvp.model.entity.ListData;
import com.selvavia.jxc.mvp.model.entity.QrcodeOutputBean;
import com.selvavia.jxc.mvp.model.entity.TopicArticleOutputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.BuhuoRequestOutputSectionBean;
import com.selvavia.jxc.mvp.model.entity.jxc.DeliveryOutputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.DeptPersonOutputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.GoodsOutputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.MsgOutputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.RichengOutputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.SubmitGoodsOutputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.WeatherOutputBean;
import com.selvavia.jxc.mvp.model.entity.main.ImgRepotOutputBean;
import com.selvavia.jxc.mvp.model.entity.main.MenuItemInfo;
import com.selvavia.jxc.mvp.model.entity.main.NewsItemOutputBean;
import com.selvavia.jxc.mvp.model.entity.main.ScrollOutputBean;
import com.selvavia.jxc.mvp.model.entity.me.CategoricalMenu;
import com.selvavia.jxc.mvp.model.entity.push.PushMessageOutputBean;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * 首页、菜单、资讯、日程、货物和物流接口（请求体和路径规则见 UserService）
 */
public interface MainService {

    /**
     * Reads the same bean type as pushMessageList, so a change to PushMessageOutputBean affects
     * both calls.
     */
    @FormUrlEncoded
    @POST("pushOpenMessageList")
    Observable<SecureResponse<PushMessageOutputBean>> pushOpenMessageList(@Field("jsonstr") String json);

    /**
     * The method name drops its path's "Plain" suffix; that suffix decides the decryption key, so
     * keep it on the path when editing.
     */
    @FormUrlEncoded
    @POST("appFunctionListPlain")
    Observable<SecureResponse<MenuItemInfo>> appFunctionList(@Field("jsonstr") String json);

    /**
     * Typed as ResponseBase, so the caller gets the result fields only and no bean list.
     */
    @FormUrlEncoded
    @POST("uploadToken")
    Observable<ResponseBase> uploadToken(@Field("jsonstr") String json);

    @FormUrlEncoded
    @POST("requestNewsBsData")
    Observable<SecureResponse<MsgOutputBean>> requestNewsBsData(@Field("jsonstr") String json);

    @FormUrlEncoded
    @POST("mePageFunctionList")
    Observable<SecureResponse<CategoricalMenu>> mePageFunctionList(@Field("jsonstr") String json);

    @FormUrlEncoded
    @POST("requestFirstScrollPlain")
    Observable<SecureResponse<ScrollOutputBean>> requestFirstScroll(@Field("jsonstr") String json);

    @FormUrlEncoded
    @POST("parseQrcode")
    Observable<SecureResponse<QrcodeOutputBean>> parseQrcode(@Field("jsonstr") String json);

    @FormUrlEncoded
    @POST("appJxcNewsList")
    Observable<SecureResponse<NewsItemOutputBean>> appJxcNewsList(@Field("jsonstr") String json);

    /**
     * Shares NewsItemOutputBean with appJxcNewsList but uses a fixed-key path, so the two
     * responses are decrypted with different keys.
     */
    @FormUrlEncoded
    @POST("staticHtmlListPlain")
    Observable<SecureResponse<NewsItemOutputBean>> staticHtmlList(@Field("jsonstr") String json);

    @FormUrlEncoded
    @POST("appJxcArticleList")
    Observable<SecureResponse<ArticleOutputBean>> appJxcArticleList(@Field("jsonstr") String json);

    @FormUrlEncoded
    @POST("topicArticleListPlain")
    Observable<SecureResponse<TopicArticleOutputBean>> topicArticleList(@Field("jsonstr") String json);

    @FormUrlEncoded
    @POST("appCreateReportImg")
    Observable<SecureResponse<ImgRepotOutputBean>> appCreateReportImg(@Field("jsonstr") String json);

    @FormUrlEncoded
    @POST("pushMessageList")
    Observable<SecureResponse<PushMessageOutputBean>> pushMessageList(@Field("jsonstr") String json);

    /**
     * queryState, queryCity and queryAdrange all read ListData key/value pairs and all use
     * fixed-key paths.
     */
    @FormUrlEncoded
    @POST("queryStatePlain")
    Observable<SecureResponse<ListData>> queryState(@Field("jsonstr") String json);

    @FormUrlEncoded
    @POST("queryCityPlain")
    Observable<SecureResponse<ListData>> queryCity(@Field("jsonstr") String json);

    @FormUrlEncoded
    @POST("queryAdrangePlain")
    Observable<SecureResponse<ListData>> queryAdrange(@Field("jsonstr") String json);

    @FormUrlEncoded
    @POST("appRichengList")
    Observable<SecureResponse<RichengOutputBean>> appRichengList(@Field("jsonstr") String json);

    /**
     * Reads the same bean type as appRichengList.
     */
    @FormUrlEncoded
    @POST("appRichengEdit")
    Observable<SecureResponse<RichengOutputBean>> appRichengEdit(@Field("jsonstr") String json);

    /**
     * Map keys become the part names; unlike the form calls it reads the plain ResponseBase.
     */
    @Multipart
    @POST("appSaveRicheng")
    Observable<ResponseBase> appSaveRicheng(@PartMap Map<String, RequestBody> parts);

    @FormUrlEncoded
    @POST("queryTianqi")
    Observable<SecureResponse<WeatherOutputBean>> queryTianqi(@Field("jsonstr") String json);

    @FormUrlEncoded
    @POST("appDeliveryList")
    Observable<SecureResponse<DeliveryOutputBean>> appDeliveryList(@Field("jsonstr") String json);

    /**
     * appQueryGoods, appGoodsList, appQueryBuhuo and appQueryOuttimeLimit all decode into
     * GoodsOutputBean, so a field change there reaches all four.
     */
    @FormUrlEncoded
    @POST("appQueryGoods")
    Observable<SecureResponse<GoodsOutputBean>> appQueryGoods(@Field("jsonstr") String json);

    /**
     * Reads SubmitGoodsOutputBean, which no other call here uses.
     */
    @FormUrlEncoded
    @POST("appSubmitGoods")
    Observable<SecureResponse<SubmitGoodsOutputBean>> appSubmitGoods(@Field("jsonstr") String json);

    @FormUrlEncoded
    @POST("appGoodsList")
    Observable<SecureResponse<GoodsOutputBean>> appGoodsList(@Field("jsonstr") String json);

    @FormUrlEncoded
    @POST("appQueryBuhuo")
    Observable<SecureResponse<GoodsOutputBean>> appQueryBuhuo(@Field("jsonstr") String json);

    @FormUrlEncoded
    @POST("appQueryOuttimeLimit")
    Observable<SecureResponse<GoodsOutputBean>> appQueryOuttimeLimit(@Field("jsonstr") String json);

    /**
     * The only call typed with BuhuoRequestOutputSectionBean.
     */
    @FormUrlEncoded
    @POST("appQueryRequestHistory")
    Observable<SecureResponse<BuhuoRequestOutputSectionBean>> appQueryRequestHistory(@Field("jsonstr") String json);

    /**
     * appQueryDept and appQueryDeptPerson both read DeptPersonOutputBean; only the path tells the
     * two queries apart.
     */
    @FormUrlEncoded
    @POST("appQueryDept")
    Observable<SecureResponse<DeptPersonOutputBean>> appQueryDept(@Field("jsonstr") String json);

    @FormUrlEncoded
    @POST("appQueryDeptPerson")
    Observable<SecureResponse<DeptPersonOutputBean>> appQueryDeptPerson(@Field("jsonstr") String json);
}
