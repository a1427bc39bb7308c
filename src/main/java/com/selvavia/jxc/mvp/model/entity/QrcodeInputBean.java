/*
 * Pairs a qrcode string with a type string for a request body, written by Gson under the keys
 * "qrcode" and "type"; neither setter validates its input.
 */
package com.selvavia.jxc.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class QrcodeInputBean {
    @SerializedName("qrcode")
    private String qrcode;

    @SerializedName("type")
    private String type;

    public String getQrcode() {
        return qrcode;
    }

    public String getType() {
        return type;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
