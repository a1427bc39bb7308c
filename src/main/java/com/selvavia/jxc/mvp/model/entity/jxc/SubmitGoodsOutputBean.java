/*
 * Receives msg, rt and an objid from JSON through Gson, with objid stored in the field id; all
 * three stay strings as sent and are null when their key is absent.
 */
package com.selvavia.jxc.mvp.model.entity.jxc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubmitGoodsOutputBean implements Serializable {
    @SerializedName("objid")
    private String id;
    @SerializedName("msg")
    private String msg;
    @SerializedName("rt")
    private String rt;

    public String getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public String getRt() {
        return rt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRt(String rt) {
        this.rt = rt;
    }
}
