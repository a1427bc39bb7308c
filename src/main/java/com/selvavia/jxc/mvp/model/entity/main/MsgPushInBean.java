/*
 * Request body that carries four string identifiers under the JSON keys "jgclientid",
 * "devicetype", "maindeviceid" and "pushdevicetype". It only holds the values, with no checks or
 * defaults, so whoever builds it must set each field that will be sent.
 */
package com.selvavia.jxc.mvp.model.entity.main;

import com.google.gson.annotations.SerializedName;

public class MsgPushInBean {

    /**
     * Every field is a String whose name matches its JSON key exactly; any field left unset stays
     * null.
     */
    @SerializedName("jgclientid")
    private String jgclientid;
    @SerializedName("devicetype")
    private String devicetype;
    @SerializedName("maindeviceid")
    private String maindeviceid;
    @SerializedName("pushdevicetype")
    private String pushdevicetype;

    public String getDevicetype() {
        return devicetype;
    }

    public String getJgclientid() {
        return jgclientid;
    }

    public String getMaindeviceid() {
        return maindeviceid;
    }

    public String getPushdevicetype() {
        return pushdevicetype;
    }

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }

    public void setJgclientid(String jgclientid) {
        this.jgclientid = jgclientid;
    }

    public void setMaindeviceid(String maindeviceid) {
        this.maindeviceid = maindeviceid;
    }

    public void setPushdevicetype(String pushdevicetype) {
        this.pushdevicetype = pushdevicetype;
    }
}
