/*
 * Holds one push notification as Gson reads it from JSON, with its identifier, times, send state,
 * message text and web link.
 */
package com.selvavia.jxc.mvp.model.entity.push;

import com.google.gson.annotations.SerializedName;

/**
 * 推送通知
 *
 */
public class PushMessageOutputBean {

    @SerializedName("objid")
    private String id;

    /**
     * Times are kept as the strings the server sends, and no date parsing happens in this class,
     * so any format check falls to callers.
     */
    @SerializedName("changetime")
    private String changeTime;

    /**
     * Read only from the JSON key written in the annotation; a key with any other name leaves this
     * field null.
     */
    @SerializedName("creeatedate")
    private String createDate;

    /**
     * A String rather than a boolean, so it holds whatever text the server sends.
     */
    @SerializedName("hassend")
    private String hasSend;


    @SerializedName("message")
    private String message;

    @SerializedName("weburl")
    private String webUrl;

    public String getChangeTime() {
        return changeTime;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getHasSend() {
        return hasSend;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setChangeTime(String changeTime) {
        this.changeTime = changeTime;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setHasSend(String hasSend) {
        this.hasSend = hasSend;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

}
