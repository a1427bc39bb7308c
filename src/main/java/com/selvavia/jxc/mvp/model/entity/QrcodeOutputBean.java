package com.selvavia.jxc.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Result of MainService.parseQrcode for a scanned code: what the code stands for (kind, objid,
 * title) and the page that shows it (url, relative to the portal), which the main screen opens.
 */
public class QrcodeOutputBean {
    /**
     * There are no setters; only Gson fills these fields.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("kind")
    private String kind;
    /**
     * The JSON key "objid" is read into id and exposed as getId. Keep the annotation if the field
     * is renamed.
     */
    @SerializedName("objid")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;

    public String getType() {
        return type;
    }

    public String getKind() {
        return kind;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
