/*
 * One gift order as decoded from JSON, where ids, codes and dates stay strings and only the amount
 * is numeric. Type, destination and status hold codes, and typeLable carries its own "typelable"
 * string next to the type code. No value is derived, so each getter returns exactly what was
 * decoded or set.
 */
package com.selvavia.jxc.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 礼金单对象
 */
public class GiftOutputBean {
    /**
     * Mapped from "objid", the same key the article and order beans use for their ids.
     */
    @SerializedName("objid")
    private String id;
    //保单号
    @SerializedName("policyno")
    private String policyNo;
    //类型见t_dictionary表
    @SerializedName("type")
    private String type;
    @SerializedName("typelable")
    private String typeLable;
    //金额
    @SerializedName("givemoney")
    private Double giveMoney;
    //属于我的  见t_dictionary表
    @SerializedName("desttype")
    private String destType;
    //状态  见t_dictionary表
    @SerializedName("givestatus")
    private String giveStatus;
    //领取时间
    @SerializedName("tackouttime")
    private String tackOutTime;
    //签单时间
    @SerializedName("createdate")
    private String createDate;
    //保险公司
    @SerializedName("insurancecompany")
    private String insuranceCompany;
    //是否已领取
    @SerializedName("istackout")
    private String isTackOut;

    public String getCreateDate() {
        return createDate;
    }

    public String getDestType() {
        return destType;
    }

    /**
     * Boxed, so this is null when "givemoney" is missing or null in the JSON. Unboxing it into a
     * double, for example for formatting, then throws NullPointerException.
     */
    public Double getGiveMoney() {
        return giveMoney;
    }

    public String getGiveStatus() {
        return giveStatus;
    }

    public String getId() {
        return id;
    }

    public String getInsuranceCompany() {
        return insuranceCompany;
    }

    /**
     * This is a string, not a boolean, so callers compare it against the exact value the server
     * sends rather than true or false.
     */
    public String getIsTackOut() {
        return isTackOut;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public String getTackOutTime() {
        return tackOutTime;
    }

    public String getType() {
        return type;
    }

    public String getTypeLable() {
        return typeLable;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDestType(String destType) {
        this.destType = destType;
    }

    /**
     * Accepts null, which getGiveMoney then returns unchanged.
     */
    public void setGiveMoney(Double giveMoney) {
        this.giveMoney = giveMoney;
    }

    public void setGiveStatus(String giveStatus) {
        this.giveStatus = giveStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInsuranceCompany(String insuranceCompany) {
        this.insuranceCompany = insuranceCompany;
    }

    public void setIsTackOut(String isTackOut) {
        this.isTackOut = isTackOut;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public void setTackOutTime(String tackOutTime) {
        this.tackOutTime = tackOutTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeLable(String typeLable) {
        this.typeLable = typeLable;
    }
}
