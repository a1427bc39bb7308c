/*
 * Carries the parameters of an order payment request, which Gson writes under the short lowercase
 * keys given in each annotation.
 */
package com.selvavia.jxc.mvp.model.entity.order;

import com.google.gson.annotations.SerializedName;

/**
 * 订单支付请求参数
 *
 */
public class PayInputBean {

    /**
     * Sent as objid; the Java names differ from the keys, so only the annotations fix the wire
     * format.
     */
    @SerializedName("objid")
    private String id;

    @SerializedName("orderno")
    private String orderNo;

    @SerializedName("payway")
    private String payWay;

    @SerializedName("type")
    private String type;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayWay() {
        return payWay;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public void setType(String type) {
        this.type = type;
    }
}
