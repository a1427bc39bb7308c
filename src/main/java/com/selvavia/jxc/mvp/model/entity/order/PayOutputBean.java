/*
 * Holds the reply to an order payment request as Gson reads it, echoing the order identifiers and
 * adding the amount and the payment data.
 */
package com.selvavia.jxc.mvp.model.entity.order;

import com.google.gson.annotations.SerializedName;

/**
 * 订单支付返回参数
 *
 */
public class PayOutputBean {

    @SerializedName("objid")
    private String id;

    @SerializedName("orderno")
    private String orderNo;

    /**
     * A boxed Double, so a reply without the amount key leaves it null rather than zero; callers
     * that unbox it must check first.
     */
    @SerializedName("amount")
    private Double orderAmount;

    /**
     * Kept as the raw text from paydata; nothing in this class parses it.
     */
    @SerializedName("paydata")
    private String payData;

    @SerializedName("type")
    private String type;

    public String getId() {
        return id;
    }

    public Double getOrderAmount() {
        return orderAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayData() {
        return payData;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderAmount(Double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayData(String payData) {
        this.payData = payData;
    }

    public void setType(String type) {
        this.type = type;
    }
}
