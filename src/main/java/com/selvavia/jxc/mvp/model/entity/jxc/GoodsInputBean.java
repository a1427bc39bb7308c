/*
 * Holds keyword, type and a page value as strings that Gson writes as a JSON object under the keys
 * in the annotations.
 */
package com.selvavia.jxc.mvp.model.entity.jxc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoodsInputBean implements Serializable {
    @SerializedName("keyword")
    private String keyword;
    /**
     * The Java field is page but the JSON key is reserved, so the name used in code differs from
     * the one sent.
     */
    @SerializedName("reserved")
    private String page;
    @SerializedName("type")
    private String type;

    public String getKeyword() {
        return keyword;
    }

    public String getPage() {
        return page;
    }

    public String getType() {
        return type;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setType(String type) {
        this.type = type;
    }
}
