package com.selvavia.jxc.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Key and label of one choice (province, city, district, reminder time).
 */
public class ListData {
    /**
     * Gson leaves either field null when the JSON omits it, so callers must handle null.
     */
    @SerializedName("key")
    private String key;

    @SerializedName("value")
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
