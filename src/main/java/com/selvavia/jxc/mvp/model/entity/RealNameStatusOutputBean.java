/*
 * Receives a real-name status response: Gson fills realName, phoneNo and idNumber from "realname",
 * "phoneno" and "idcardno", and the two flags from "hasphoneno" and "hasidcardno". The flags stay
 * Strings, so callers compare them with "0" or "1" as text rather than as numbers or booleans. Any
 * key missing from the response leaves its field null, so a caller must treat null as distinct
 * from "0".
 */
package com.selvavia.jxc.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class RealNameStatusOutputBean {
    /**
     * 真实姓名	String	否
     */
    @SerializedName("realname")
    private String realName;

    /**
     * 手机号码	String	否
     */
    @SerializedName("phoneno")
    private String phoneNo;

    /**
     * 身份证号码	String	否
     */
    @SerializedName("idcardno")
    private String idNumber;

    /**
     * 是否业已保存了手机号码	String	否 0-没有;1-有
     */
    @SerializedName("hasphoneno")
    private String hasPhoneNo;

    /**
     * 是否业已保存了身份证号码	String	否 0-没有;1-有
     */
    @SerializedName("hasidcardno")
    private String hasIdNumber;

    public String getHasIdNumber() {
        return hasIdNumber;
    }

    public String getHasPhoneNo() {
        return hasPhoneNo;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getRealName() {
        return realName;
    }

    public void setHasIdNumber(String hasIdNumber) {
        this.hasIdNumber = hasIdNumber;
    }

    public void setHasPhoneNo(String hasPhoneNo) {
        this.hasPhoneNo = hasPhoneNo;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
