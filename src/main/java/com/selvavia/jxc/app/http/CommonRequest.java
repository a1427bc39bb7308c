/*
 * Gson-mapped request body holding an object ID, a username and a page string as plain bean
 * properties.
 */
package com.selvavia.jxc.app.http;

import com.google.gson.annotations.SerializedName;

public class CommonRequest {
    /**
     * The JSON key is objid, not id.
     */
    @SerializedName("objid")
    private String id;

    @SerializedName("username")
    private String username;

    /**
     * As in CommonQueryRequest, page travels under the JSON key reserved.
     */
    @SerializedName("reserved")
    private String page;

    public String getId() {
        return id;
    }

    public String getPage() {
        return page;
    }

    public String getUsername() {
        return username;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
