/*
 * Holds rdeptid, sdeptid and type as strings for Gson to write under the same key names; each
 * field starts null and is written only once set, since Gson drops nulls by default.
 */
package com.selvavia.jxc.mvp.model.entity.jxc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeptPersonInputBean implements Serializable {
    @SerializedName("rdeptid")
    private String rdeptid;
    @SerializedName("sdeptid")
    private String sdeptid;
    @SerializedName("type")
    private String type;

    public String getRdeptid() {
        return rdeptid;
    }

    public String getSdeptid() {
        return sdeptid;
    }

    public String getType() {
        return type;
    }

    public void setRdeptid(String rdeptid) {
        this.rdeptid = rdeptid;
    }

    public void setSdeptid(String sdeptid) {
        this.sdeptid = sdeptid;
    }

    public void setType(String type) {
        this.type = type;
    }
}
