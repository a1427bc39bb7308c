/*
 * Collects the fields of a real-name submission as Strings: identity details, the SMS code, a
 * password, and device and push identifiers. Gson writes each one under the key named in its
 * @SerializedName. Several Java names differ from their keys (idNumber to "idcardno", phoneNo to
 * "phoneno", upUserId to "upuserid", srcId to "srcid", desKey to "deskey", osName to "osname",
 * deviceId to "deviceid"), so a search by key must go through the annotation. No field is
 * initialised, so under Gson's default null handling only the keys a caller has set are written.
 */
package com.selvavia.jxc.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class RealNameInputBean {
    /**
     * 真实姓名	String	是	[客户端校验] 至少两个字
     */
    @SerializedName("name")
    private String name;

    /**
     * 18位身份证号码	String	是
     */
    @SerializedName("idcardno")
    private String idNumber;

    /**
     * 手机号码	String	是	必须传
     */
    @SerializedName("phoneno")
    private String phoneNo;

    /**
     * 之前调用发送短信获得的短信校验码	String	是
     */
    @SerializedName("smscode")
    private String smsCode;

    /**
     * password and upUserId have no description of their own; like every field here, each is
     * written only after its setter has been called with a non-null value.
     */
    @SerializedName("password")
    private String password;

    @SerializedName("upuserid")
    private String upUserId;

    /**
     * 不需要传
     */
    @SerializedName("src")
    private String src;

    /**
     * 不需要传
     */
    @SerializedName("srcid")
    private String srcId;

    /**
     * iOS/Android推送：DeviceToken
     */
    @SerializedName("apnsid")
    private String apnsId;

    /**
     * 安卓设备编号
     */
    @SerializedName("maindeviceid")
    private String maindeviceid;

    /**
     * iOS/Android制定设备ID
     */
    @SerializedName("deviceid")
    private String deviceId;

    /**
     * Stored as desKey but written under the key "deskey", the same lowercase key that
     * LoginInputBean uses for its deskey field.
     */
    @SerializedName("deskey")
    private String desKey;

    /**
     * 操作系统名称	String	是
     */
    @SerializedName("osname")
    private String osName;

    /**
     * 1-极光推送ASN；2-google or hua推送	String	是
     */
    @SerializedName("pushdevicetype")
    private String pushdevicetype;

    /**
     * 极光推送AND的DeviceToken	String	是
     */
    @SerializedName("jgclientid")
    private String jgclientid;

    public String getApnsId() {
        return apnsId;
    }

    public String getDesKey() {
        return desKey;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getJgclientid() {
        return jgclientid;
    }

    public String getMaindeviceid() {
        return maindeviceid;
    }

    public String getName() {
        return name;
    }

    public String getOsName() {
        return osName;
    }

    public String getPassword() {
        return password;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getPushdevicetype() {
        return pushdevicetype;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public String getSrc() {
        return src;
    }

    public String getSrcId() {
        return srcId;
    }

    public String getUpUserId() {
        return upUserId;
    }

    public void setApnsId(String apnsId) {
        this.apnsId = apnsId;
    }

    public void setDesKey(String desKey) {
        this.desKey = desKey;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setJgclientid(String jgclientid) {
        this.jgclientid = jgclientid;
    }

    public void setMaindeviceid(String maindeviceid) {
        this.maindeviceid = maindeviceid;
    }

    /**
     * Stores the name exactly as given. The two-character minimum stated in the field comment is
     * not checked here, so an empty or one-character name is accepted and must be rejected before
     * this call.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPushdevicetype(String pushdevicetype) {
        this.pushdevicetype = pushdevicetype;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setSrcId(String srcId) {
        this.srcId = srcId;
    }

    public void setUpUserId(String upUserId) {
        this.upUserId = upUserId;
    }
}
