/*
 * Receives createtime, fullpy, logo, name and shortpy from JSON through Gson, with plain getters
 * and setters that do no conversion. Every value stays a string exactly as sent and is null when
 * its key is absent.
 */
package com.selvavia.jxc.mvp.model.entity.jxc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeptinfoOutputBean implements Serializable {
    @SerializedName("createtime")
    private String createtime;
    @SerializedName("fullpy")
    private String fullpy;
    @SerializedName("objid")
    private String id;
    @SerializedName("logo")
    private String logo;
    @SerializedName("name")
    private String name;
    @SerializedName("shortpy")
    private String shortpy;

    public String getCreatetime() {
        return createtime;
    }

    public String getFullpy() {
        return fullpy;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getShortpy() {
        return shortpy;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setFullpy(String fullpy) {
        this.fullpy = fullpy;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShortpy(String shortpy) {
        this.shortpy = shortpy;
    }
}
