/*
 * Groups a list of GoodsOutputBean under one record, with createtime, ct, title and tradeno read
 * from the same JSON object by Gson; it is Serializable, so the whole group can be passed with
 * Java serialization.
 */
package com.selvavia.jxc.mvp.model.entity.jxc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BuhuoRequestOutputSectionBean implements Serializable {
    @SerializedName("createtime")
    private String createtime;
    @SerializedName("ct")
    private String ct;
    /**
     * Filled from the datas array; it stays null when the key is absent, so check it before
     * iterating.
     */
    @SerializedName("datas")
    private List<GoodsOutputBean> datas;
    @SerializedName("title")
    private String title;
    @SerializedName("tradeno")
    private String tradeno;

    public String getCreatetime() {
        return createtime;
    }

    public String getCt() {
        return ct;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this bean.
     */
    public List<GoodsOutputBean> getDatas() {
        return datas;
    }

    public String getTitle() {
        return title;
    }

    public String getTradeno() {
        return tradeno;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public void setDatas(List<GoodsOutputBean> datas) {
        this.datas = datas;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTradeno(String tradeno) {
        this.tradeno = tradeno;
    }
}
