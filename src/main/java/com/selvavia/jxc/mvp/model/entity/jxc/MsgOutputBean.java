/*
 * Receives ct, page and sign from JSON through Gson; ct and page are int, so keys missing from the
 * JSON leave them at 0, and a value that is not a number makes Gson fail to parse.
 */
package com.selvavia.jxc.mvp.model.entity.jxc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MsgOutputBean implements Serializable {
    @SerializedName("ct")
    private int ct;
    @SerializedName("page")
    private int page;
    @SerializedName("sign")
    private String sign;

    public int getCt() {
        return ct;
    }

    public int getPage() {
        return page;
    }

    public String getSign() {
        return sign;
    }

    public void setCt(int ct) {
        this.ct = ct;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
