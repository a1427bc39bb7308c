/*
 * Carries the three String values of a password-change request, which Gson writes under the keys
 * "username", "smscode" and "password". The class has only the implicit no-argument constructor,
 * so callers fill it through the setters, and nothing checks that all three are set.
 */
package com.selvavia.jxc.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class ModifyPasswordInputBean {
    /**
     * 用户名	String	是	用户手机号码
     */
    @SerializedName("username")
    private String username;

    /**
     * 验证码	String	是
     */
    @SerializedName("smscode")
    private String smsCode;

    /**
     * 密码	String	是
     */
    @SerializedName("password")
    private String password;

    public String getPassword() {
        return password;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public String getUsername() {
        return username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
