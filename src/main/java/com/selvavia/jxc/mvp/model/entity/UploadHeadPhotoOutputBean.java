package com.selvavia.jxc.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Relative path of the uploaded head photo, resolved with UrlUtils.getFullUrl.
 */
public class UploadHeadPhotoOutputBean {
    /**
     * Only Gson sets this field; it is null when "url" is absent.
     */
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
