/*
 * Holds the request body for a login call: Gson writes each field under the lowercase JSON key in
 * its @SerializedName annotation, so renaming a Java field changes nothing on the wire while
 * editing an annotation does. Every field is a String with a plain getter and setter, and no
 * setter checks or trims its input. A caller builds one either with the no-argument constructor
 * and the setters, or with the two-argument constructor for username and password, and then turns
 * it into JSON. With Gson's default settings, fields left null are left out of the JSON rather
 * than sent as null.
 */
package com.selvavia.jxc.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class LoginInputBean {
    /**
     * 微信code
     */
    @SerializedName("code")
    private String code;

    /**
     * 微信unionid
     */
    @SerializedName("unionid")
    private String unionId;

    /**
     * 微信Openid
     */
    @SerializedName("openid")
    private String openId;

    /**
     * The four client and OS fields below use their JSON keys as their Java names. The fields
     * unionId and openId above do not: their Java names differ from the keys "unionid" and
     * "openid", so a search by key must go through the annotation.
     */
    @SerializedName("clientversioncode")
    private String clientversioncode;
    @SerializedName("clientversionname")
    private String clientversionname;
    @SerializedName("osversion")
    private String osversion;
    @SerializedName("osname")
    private String osname;

    /**
     * iOS/Android推送：DeviceToken
     */
    @SerializedName("apnsid")
    private String apnsId;

    /**
     * Android推送：RegistrationID
     */
    @SerializedName("jgclientid")
    private String jgclientid;
    /**
     * Like the other push fields, this one is written only when a caller sets it; nothing here
     * ties its value to apnsId or jgclientid.
     */
    @SerializedName("pushdevicetype")
    private String pushdevicetype;

    /**
     * 当前登录用户身份标识usertype
     */
    @SerializedName("usertype")
    private String userType;

    /**
     * 当前登录用户身份标识[手机号码]
     */
    @SerializedName("username")
    private String username;

    /**
     * 用户密码
     */
    @SerializedName("password")
    private String password;

    /**
     *阿里云设备编号
     */

    @SerializedName("aliyundeviceid")
    private String aliyunDeviceId;
    /**
     * 安卓设备编号
     */
    @SerializedName("maindeviceid")
    private String maindeviceid;
    /**
     * sim卡ID
     */
    @SerializedName("simcardid")
    private String simcardid;
    /**
     * DES加密验证码
     */
    @SerializedName("deskey")
    private String deskey;

    /**
     * The explicit no-argument constructor is needed because declaring the two-argument
     * constructor removes Java's implicit default one. Gson also uses a no-argument constructor
     * when one exists to create instances.
     */
    public LoginInputBean() {
    }

    public String getAliyunDeviceId() {
        return aliyunDeviceId;
    }

    public String getApnsId() {
        return apnsId;
    }

    public String getClientversioncode() {
        return clientversioncode;
    }

    public String getClientversionname() {
        return clientversionname;
    }

    public String getCode() {
        return code;
    }

    public String getDeskey() {
        return deskey;
    }

    public String getJgclientid() {
        return jgclientid;
    }

    public String getMaindeviceid() {
        return maindeviceid;
    }

    public String getOpenId() {
        return openId;
    }

    public String getOsname() {
        return osname;
    }

    public String getOsversion() {
        return osversion;
    }

    public String getPassword() {
        return password;
    }

    public String getPushdevicetype() {
        return pushdevicetype;
    }

    public String getSimcardid() {
        return simcardid;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getUserType() {
        return userType;
    }

    public String getUsername() {
        return username;
    }

    public void setAliyunDeviceId(String aliyunDeviceId) {
        this.aliyunDeviceId = aliyunDeviceId;
    }

    public void setApnsId(String apnsId) {
        this.apnsId = apnsId;
    }

    public void setClientversioncode(String clientversioncode) {
        this.clientversioncode = clientversioncode;
    }

    public void setClientversionname(String clientversionname) {
        this.clientversionname = clientversionname;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeskey(String deskey) {
        this.deskey = deskey;
    }

    public void setJgclientid(String jgclientid) {
        this.jgclientid = jgclientid;
    }

    public void setMaindeviceid(String maindeviceid) {
        this.maindeviceid = maindeviceid;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setOsname(String osname) {
        this.osname = osname;
    }

    public void setOsversion(String osversion) {
        this.osversion = osversion;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPushdevicetype(String pushdevicetype) {
        this.pushdevicetype = pushdevicetype;
    }

    public void setSimcardid(String simcardid) {
        this.simcardid = simcardid;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Sets only username and password; every other field stays null until a setter fills it. Under
     * Gson's default null handling, a body built this way therefore carries just those two keys.
     */
    public LoginInputBean(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
