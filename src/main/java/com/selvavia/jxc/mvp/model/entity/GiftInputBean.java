/*
 * Query parameters for the gift-order list, serialized by Gson under lowercase keys. Every field,
 * including the date range, is a plain string, so its format is whatever the caller puts in.
 */
package com.selvavia.jxc.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 礼金单列表请求参数
 */
public class GiftInputBean {
    //保单号
    @SerializedName("policyno")
    private String policyNo;
    //起始时间
    @SerializedName("starttime")
    private String startTime;
    //终止时间
    @SerializedName("endtime")
    private String endTime;
    //属于我的（见t_dictionary表） 是 赠送给谁 自己
    @SerializedName("desttype")
    private String destType;
    //状态（见t_dictionary表） 是待领取 已领取
    @SerializedName("givestatus")
    private String giveStatus;
    //是、否翻页
    @SerializedName("reserved")
    private String page;

    public String getDestType() {
        return destType;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getGiveStatus() {
        return giveStatus;
    }

    /**
     * The Java name page maps to the JSON key "reserved", so a request never carries a key named
     * "page".
     */
    public String getPage() {
        return page;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setDestType(String destType) {
        this.destType = destType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGiveStatus(String giveStatus) {
        this.giveStatus = giveStatus;
    }

    /**
     * Takes a string rather than a boolean or a number, matching the yes/no paging flag described
     * on the field.
     */
    public void setPage(String page) {
        this.page = page;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
