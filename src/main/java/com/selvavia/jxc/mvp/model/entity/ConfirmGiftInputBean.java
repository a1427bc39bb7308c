/*
 * Request body for confirming gift orders in one call. All target ids travel in the single
 * "objids" string, next to a "type" string.
 */
package com.selvavia.jxc.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 批量确认是否领取礼金单请求数据对象
 */
public class ConfirmGiftInputBean {
    @SerializedName("objids")
    private String objIds;
    @SerializedName("type")
    private String type;

    public String getObjIds() {
        return objIds;
    }

    public String getType() {
        return type;
    }

    public void setObjIds(String objIds) {
        this.objIds = objIds;
    }

    public void setType(String type) {
        this.type = type;
    }
}
