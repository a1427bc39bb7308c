/*
 * Request body naming the menu domain and phone type, sent to the server as the JSON keys
 * "fundomain" and "phonetype". Both values are set through the constructor or the setters.
 */
package com.selvavia.jxc.mvp.model.entity.main;

import com.google.gson.annotations.SerializedName;

public class MenuItemInfoInputBean {


    @SerializedName("fundomain")
    private String funDomain;

    @SerializedName("phonetype")
    private String phoneType;

    public MenuItemInfoInputBean() {
    }

    public String getFunDomain() {
        return funDomain;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setFunDomain(String funDomain) {
        this.funDomain = funDomain;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    /**
     * Takes phoneType first and funDomain second, which is the reverse of the field order above;
     * check the call sites if you swap these arguments.
     */
    public MenuItemInfoInputBean(String phoneType, String funDomain) {
        this.phoneType = phoneType;
        this.funDomain = funDomain;
    }
}
