/*
 * Holds deliveryid, objid and type as strings that Gson writes under the same key names; unlike
 * the output beans here, objid keeps its own field name instead of mapping onto id.
 */
package com.selvavia.jxc.mvp.model.entity.jxc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QueryGoodsInputBean implements Serializable {
    @SerializedName("deliveryid")
    private String deliveryid;
    @SerializedName("objid")
    private String objid;
    @SerializedName("type")
    private String type;

    public String getDeliveryid() {
        return deliveryid;
    }

    public String getObjid() {
        return objid;
    }

    public String getType() {
        return type;
    }

    public void setDeliveryid(String deliveryid) {
        this.deliveryid = deliveryid;
    }

    public void setObjid(String objid) {
        this.objid = objid;
    }

    public void setType(String type) {
        this.type = type;
    }
}
