/*
 * One news list entry mapped by Gson from server JSON: id, title, two descriptions, an extra
 * field, a detail link, a list image and an open-web flag. Two getters turn the stored relative
 * paths into full addresses by prefixing GlobalConfiguration.serverUrl. They differ in whether an
 * address that is already absolute is left alone.
 */
package com.selvavia.jxc.mvp.model.entity.main;

import com.selvavia.jxc.app.GlobalConfiguration;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.annotations.SerializedName;

public class NewsItemOutputBean {

    /**
     * Filled from the JSON key "objid", not "id".
     */
    @SerializedName("objid")
    private String id;
    @SerializedName("title")
    private String title;

    @SerializedName("desc")
    private String desc;
    @SerializedName("desc2")
    private String desc2;
    @SerializedName("ext1")
    private String ext1;
    /**
     * Filled from the JSON key "url"; use getDetailUrlShow when a full address is needed.
     */
    @SerializedName("url")
    private String detailUrl;
    @SerializedName("listimg")
    private String imageUrl;
    @SerializedName("openweb")
    private String openWeb;

    public String getDesc() {
        return desc;
    }

    public String getDesc2() {
        return desc2;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    /**
     * Null or empty values are returned as they are, and so is anything starting with "http". Only
     * relative paths such as "news/9.html" get the server base prepended.
     */
    public String getDetailUrlShow() {
        if (StringUtils.isEmpty(detailUrl)) {
            return detailUrl;
        }

        if (detailUrl.startsWith("http")) {
            return detailUrl;
        }

        return GlobalConfiguration.serverUrl("http://img.example/i/m/") + detailUrl;
    }

    public String getExt1() {
        return ext1;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Has no "http" check, unlike getDetailUrlShow, so any non-empty value, including one that
     * already starts with "http", has the server base placed in front. Null or empty values are
     * returned unchanged.
     */
    public String getImageUrlShow() {
        if (StringUtils.isEmpty(imageUrl)) {
            return imageUrl;
        }

        return GlobalConfiguration.serverUrl("http://img.example/i/m/") + imageUrl;
    }

    public String getOpenWeb() {
        return openWeb;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDesc2(String desc2) {
        this.desc2 = desc2;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setOpenWeb(String openWeb) {
        this.openWeb = openWeb;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
