/*
 * Receives one goods record from JSON through Gson, mapping each annotated key onto a string
 * field, and also holds srcct, a value kept outside the annotated keys. The accessors do no
 * conversion, so every value, including createtime and updatetime, stays a string as sent and is
 * null when its key is absent.
 */
package com.selvavia.jxc.mvp.model.entity.jxc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, and every field is a String, so a whole record can be written with Java
 * serialization.
 */
public class GoodsOutputBean implements Serializable {
    @SerializedName("createtime")
    private String createtime;
    @SerializedName("ct")
    private String ct;
    @SerializedName("deptid")
    private String deptid;
    @SerializedName("deptname")
    private String deptname;
    @SerializedName("desc")
    private String desc;
    @SerializedName("fullpy")
    private String fullpy;
    /**
     * The JSON key objid fills the field id, so getId and setId read and write the objid value.
     */
    @SerializedName("objid")
    private String id;
    @SerializedName("img")
    private String img;
    @SerializedName("linkid")
    private String linkid;
    @SerializedName("producter")
    private String producter;
    @SerializedName("shortpy")
    private String shortpy;
    @Expose(deserialize = false, serialize = false)
    private String srcct;
    @SerializedName("title")
    private String title;
    @SerializedName("unit")
    private String unit;
    @SerializedName("updatetime")
    private String updatetime;
    @SerializedName("url")
    private String url;

    public String getCreatetime() {
        return createtime;
    }

    public String getCt() {
        return ct;
    }

    public String getDeptid() {
        return deptid;
    }

    public String getDeptname() {
        return deptname;
    }

    public String getDesc() {
        return desc;
    }

    public String getFullpy() {
        return fullpy;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getLinkid() {
        return linkid;
    }

    public String getProducter() {
        return producter;
    }

    public String getShortpy() {
        return shortpy;
    }

    public String getSrcct() {
        return srcct;
    }

    public String getTitle() {
        return title;
    }

    public String getUnit() {
        return unit;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public String getUrl() {
        return url;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public void setDeptid(String deptid) {
        this.deptid = deptid;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFullpy(String fullpy) {
        this.fullpy = fullpy;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }

    public void setProducter(String producter) {
        this.producter = producter;
    }

    public void setShortpy(String shortpy) {
        this.shortpy = shortpy;
    }

    public void setSrcct(String srcct) {
        this.srcct = srcct;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
