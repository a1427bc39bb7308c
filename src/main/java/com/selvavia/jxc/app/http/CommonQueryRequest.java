/*
 * Gson-mapped query body with keyword, type and page strings, exposed through plain getters and
 * setters.
 */
package com.selvavia.jxc.app.http;

import com.google.gson.annotations.SerializedName;

public class CommonQueryRequest {

    @SerializedName("keyword")
    private String keyword;

    @SerializedName("type")
    private String type;

    /**
     * The page value is written and read under the JSON key reserved, not page.
     */
    @SerializedName("reserved")
    private String page;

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
