/*
 * Holds one article as Gson decodes it from lowercase JSON keys such as "objid" and "listimage",
 * plus a category that never comes from JSON. The three *Show getters turn the raw image, video
 * and web values into displayable addresses. A null or empty value gives "". A value starting with
 * "http" is returned unchanged. Anything else is appended to the result of
 * GlobalConfiguration.serverUrl called with a fixed base. The plain getters return the stored
 * values untouched.
 */
package com.selvavia.jxc.mvp.model.entity;

import com.selvavia.jxc.app.GlobalConfiguration;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.annotations.SerializedName;

/**
 * 文章详情
 */
public class ArticleOutputBean {
    /**
     * Gson skips transient fields both when reading and when writing JSON, so this stays null
     * unless setCategory is called after decoding.
     */
    private transient String category;
    @SerializedName("objid")
    private String id;
    @SerializedName("note")
    private String note;
    @SerializedName("listimage")
    private String listImage;
    @SerializedName("publishtime")
    private String publishTime;
    @SerializedName("videourl")
    private String videoUrl;
    @SerializedName("weburl")
    private String webUrl;
    /**
     * When the JSON lacks this key, this int, like the other int fields, keeps its default of 0.
     */
    @SerializedName("showtype")
    private int showType;
    @SerializedName("textpos")
    private int textPos;
    @SerializedName("lowprice")
    private String lowPrice;
    @SerializedName("usetoken")
    private int useToken;
    @SerializedName("title")
    private String title;
    @SerializedName("showshare")
    private int showShare;

    public String getCategory() {
        return category;
    }

    public String getId() {
        return id;
    }

    public String getListImage() {
        return listImage;
    }

    public String getListImageShow() {
        if (StringUtils.isEmpty(listImage)) {
            return "";
        }

        if (listImage.startsWith("http")) {
            return listImage;
        }

        String url = GlobalConfiguration.serverUrl("http://media.example/i/m/") + listImage;
        return url;
    }

    public String getLowPrice() {
        return lowPrice;
    }

    public String getNote() {
        return note;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getShowShare() {
        return showShare;
    }

    public int getShowType() {
        return showType;
    }

    public int getTextPos() {
        return textPos;
    }

    public String getTitle() {
        return title;
    }

    public int getUseToken() {
        return useToken;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Applies the same three-way rule as getListImageShow to videoUrl; getVideoUrl still gives the
     * raw stored value.
     */
    public String getVideoUrlShow() {
        if (StringUtils.isEmpty(videoUrl)) {
            return "";
        }

        if (videoUrl.startsWith("http")) {
            return videoUrl;
        }

        String url = GlobalConfiguration.serverUrl("http://media.example/i/m/") + videoUrl;
        return url;
    }

    public String getWebUrl() {
        return webUrl;
    }

    /**
     * Applies the same rule to webUrl, so a relative page path is resolved against the same base
     * as images and videos.
     */
    public String getWebUrlShow() {
        if (StringUtils.isEmpty(webUrl)) {
            return "";
        }

        if (webUrl.startsWith("http")) {
            return webUrl;
        }

        String url = GlobalConfiguration.serverUrl("http://media.example/i/m/") + webUrl;
        return url;
    }

    /**
     * This is the only way category gets a value, since JSON decoding leaves it out.
     */
    public void setCategory(String category) {
        this.category = category;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setListImage(String listImage) {
        this.listImage = listImage;
    }

    public void setLowPrice(String lowPrice) {
        this.lowPrice = lowPrice;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setShowShare(int showShare) {
        this.showShare = showShare;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setTextPos(int textPos) {
        this.textPos = textPos;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUseToken(int useToken) {
        this.useToken = useToken;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
