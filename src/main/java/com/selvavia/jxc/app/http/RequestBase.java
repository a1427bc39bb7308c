/*
 * Common request envelope of token, cv, obj and a reserved paging block, serialized by Gson under
 * those same key names.
 */
package com.selvavia.jxc.app.http;

import com.google.gson.annotations.SerializedName;

/**
 * 请求参数基类
 */
public class RequestBase {

    @SerializedName("token")
    private String token;

    @SerializedName("cv")
    private String cv;

    @SerializedName("obj")
    private String obj;

    /**
     * Here reserved is a nested Page object, so it serializes as a JSON object, whereas
     * ResponseBase reads reserved as a plain string.
     */
    @SerializedName("reserved")
    private Page reserved;

    public String getCv() {
        return cv;
    }

    public String getObj() {
        return obj;
    }

    public Page getReserved() {
        return reserved;
    }

    public String getToken() {
        return token;
    }

    public void setCv(String cv) {
        this.cv = cv;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }

    public void setReserved(Page reserved) {
        this.reserved = reserved;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
