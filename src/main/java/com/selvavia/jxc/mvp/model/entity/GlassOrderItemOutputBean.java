/*
 * A goods sub-order as decoded by Gson, with the same product, payment, refund and party fields as
 * the order detail bean plus a creation date. It implements Serializable, and every field is a
 * String, Double or int, so an instance can travel through Java serialization in one piece. Only
 * getProductTupianUrl computes anything: it prefixes the stored image path with the configured
 * server address. Status, payment state and certificate types remain string codes for callers to
 * interpret.
 */
package com.selvavia.jxc.mvp.model.entity;

import com.selvavia.jxc.app.GlobalConfiguration;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 商品子订单详细内容
 */
public class GlassOrderItemOutputBean implements Serializable {
    /**
     * The JSON key "objid" becomes id here, the same mapping the other order and article beans
     * use.
     */
    @SerializedName("objid")
    private String id;
    //订单号
    @SerializedName("orderno")
    private String orderNo;
    //「备注」商品标题
    @SerializedName("productname")
    private String productName;
    //商品类型ID
    @SerializedName("producttypeid")
    private String productTypeId;
    //商品类型名称
    @SerializedName("producttypename")
    private String productTypeName;
    //商品图片
    @SerializedName("producttupian")
    private String productTupian;
    //销售价格
    @SerializedName("premium")
    private Double premium;
    //购买产品的数量
    @SerializedName("quantity")
    private int quantity;
    //支付状态: 数据字典表： 0:未付款 1:已付款 10:已轮训处理为已付款
    @SerializedName("paystatus")
    private String payStatus;
    //订单状态ID：2未支付 6部分退款 9退款全额  ，10已支付 22签单出单 24轮训出单，14出单后不足全额退 15出单后全额退，30出单后零元退
    @SerializedName("status")
    private String status;
    //订单状态：数据字典转中文
    @SerializedName("statusDictLabel")
    private String statusDictLabel;
    //保险公司
    @SerializedName("bxcom")
    private String bxcom;
    //保单号
    @SerializedName("insuranceno")
    private String insuranceNo;
    //支付时间
    @SerializedName("paytime")
    private String payTime;
    //退款时间
    @SerializedName("refundtime")
    private String refundTime;
    //第三方支付编号
    @SerializedName("tradeno")
    private String tradeNo;
    //支付方式
    @SerializedName("payway")
    private String payWay;
    //受让人证件类型 1.身份证号；2护照号  3.户口簿  4. 军官证  5. 士兵证 6.台湾通行证 7.港澳通行证 8.回乡证 9.组织机构代码证 10.商业登记证 11.税务登记证 12.法人登记证书 Id Card 13. 其他法定有效证件
    @SerializedName("applicantcerttype")
    private String applicantCertType;
    //受让人证件号
    @SerializedName("applicantcertno")
    private String applicantCertNo;
    //车牌号
    @SerializedName("carnumber")
    private String carNumber;
    //受让人姓名
    @SerializedName("applicantname")
    private String applicantName;
    //受让人电话
    @SerializedName("applicantmobile")
    private String applicantMobile;
    //被保人证件类型 1.身份证号；2护照号  3.户口簿  4. 军官证  5. 士兵证 6.台湾通行证 7.港澳通行证 8.回乡证 9.组织机构代码证 10.商业登记证 11.税务登记证 12.法人登记证书 Id Card 13. 其他法定有效证件
    @SerializedName("insuredcerttype")
    private String insuredCertType;
    //被保人证件号
    @SerializedName("insuredcertno")
    private String insuredCertNo;
    //被保人姓名
    @SerializedName("insuredname")
    private String insuredName;
    //被保人电话
    @SerializedName("insuredmobile")
    private String insuredMobile;
    //商品ID
    @SerializedName("productid")
    private String productId;
    //折扣
    @SerializedName("discount")
    private Double discount;
    //创建时间
    @SerializedName("createdate")
    private String createDate;
    /**
     * Start and end are plain strings from "starttime" and "endtime"; they are neither parsed nor
     * compared here.
     */
    @SerializedName("starttime")
    private String startTime;
    @SerializedName("endtime")
    private String endTime;

    /**
     * The accessors that follow are plain reads and writes; none validates, trims or converts a
     * value.
     */
    public String getApplicantCertNo() {
        return applicantCertNo;
    }

    public String getApplicantCertType() {
        return applicantCertType;
    }

    public String getApplicantMobile() {
        return applicantMobile;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public String getBxcom() {
        return bxcom;
    }

    public String getCarNumber() {
        return carNumber;
    }

    /**
     * The creation date is the raw "createdate" string, in whatever format the server sends.
     */
    public String getCreateDate() {
        return createDate;
    }

    /**
     * Null if the server omits "discount"; unboxing it into a double without a null check throws
     * NullPointerException.
     */
    public Double getDiscount() {
        return discount;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getInsuranceNo() {
        return insuranceNo;
    }

    public String getInsuredCertNo() {
        return insuredCertNo;
    }

    public String getInsuredCertType() {
        return insuredCertType;
    }

    public String getInsuredMobile() {
        return insuredMobile;
    }

    public String getInsuredName() {
        return insuredName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPayWay() {
        return payWay;
    }

    /**
     * Also a boxed Double, so it can be null. This class computes no total from premium, discount
     * and quantity.
     */
    public Double getPremium() {
        return premium;
    }

    /**
     * productId is set only from the "productid" key or through setProductId; nothing here checks
     * it against productTypeId.
     */
    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductTupian() {
        return productTupian;
    }

    /**
     * A null or empty productTupian gives "". Any other value, even one already starting with
     * "http", is appended to serverUrl(...). For example, "a.png" yields serverUrl(...) followed
     * by "a.png", with no separator added.
     */
    public String getProductTupianUrl() {
        if (StringUtils.isEmpty(productTupian)) {
            return "";
        }

        String url = GlobalConfiguration.serverUrl("http://media.example/i/m/") + productTupian;
        return url;
    }

    public String getProductTypeId() {
        return productTypeId;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    /**
     * A primitive, so a missing "quantity" decodes to 0, not null; a zero here cannot be told
     * apart from an absent key.
     */
    public int getQuantity() {
        return quantity;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Compared as a string: a refunded-in-full check would be "9".equals(getStatus()), and a null
     * status fails such a check without throwing.
     */
    public String getStatus() {
        return status;
    }

    /**
     * Taken verbatim from the camel-case key "statusDictLabel". It is not recomputed when
     * setStatus changes the code, so the two can disagree after a set.
     */
    public String getStatusDictLabel() {
        return statusDictLabel;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    /**
     * The certificate number and type are set independently; nothing ties the number's format to
     * the type code.
     */
    public void setApplicantCertNo(String applicantCertNo) {
        this.applicantCertNo = applicantCertNo;
    }

    public void setApplicantCertType(String applicantCertType) {
        this.applicantCertType = applicantCertType;
    }

    public void setApplicantMobile(String applicantMobile) {
        this.applicantMobile = applicantMobile;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public void setBxcom(String bxcom) {
        this.bxcom = bxcom;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInsuranceNo(String insuranceNo) {
        this.insuranceNo = insuranceNo;
    }

    public void setInsuredCertNo(String insuredCertNo) {
        this.insuredCertNo = insuredCertNo;
    }

    public void setInsuredCertType(String insuredCertType) {
        this.insuredCertType = insuredCertType;
    }

    public void setInsuredMobile(String insuredMobile) {
        this.insuredMobile = insuredMobile;
    }

    public void setInsuredName(String insuredName) {
        this.insuredName = insuredName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public void setPremium(Double premium) {
        this.premium = premium;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * The URL getter reads this field on every call, so a new path shows up in getProductTupianUrl
     * right away.
     */
    public void setProductTupian(String productTupian) {
        this.productTupian = productTupian;
    }

    public void setProductTypeId(String productTypeId) {
        this.productTypeId = productTypeId;
    }

    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusDictLabel(String statusDictLabel) {
        this.statusDictLabel = statusDictLabel;
    }

    /**
     * Like the other setters, this stores the value without checks, null included.
     */
    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
