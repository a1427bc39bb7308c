/*
 * Holds the query values keyword, sorttype, type and a page value, which Gson writes as a JSON
 * object under the keys in the annotations.
 */
package com.selvavia.jxc.mvp.model.entity.jxc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeliveryInputBean implements Serializable {
    @SerializedName("keyword")
    private String keyword;
    /**
     * The Java field is page but the JSON key is reserved, so renaming either side changes what is
     * sent.
     */
    @SerializedName("reserved")
    private String page;
    @SerializedName("sorttype")
    private String sorttype;
    @SerializedName("type")
    private String type;

    public String getKeyword() {
        return keyword;
    }

    public String getPage() {
        return page;
    }

    public String getSorttype() {
        return sorttype;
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

    public void setSorttype(String sorttype) {
        this.sorttype = sorttype;
    }

    public void setType(String type) {
        this.type = type;
    }
}
