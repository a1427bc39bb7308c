/*
 * Gson-mapped holder for two strings read from the JSON keys "aq" and "tips", with plain getters
 * and setters; it implements Serializable so an instance can be passed on whole.
 */
package com.selvavia.jxc.mvp.model.entity.jxc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WeatherOutputBean implements Serializable {
    @SerializedName("aq")
    private String aq;
    @SerializedName("tips")
    private String tips;

    public String getAq() {
        return aq;
    }

    public String getTips() {
        return tips;
    }

    public void setAq(String aq) {
        this.aq = aq;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
