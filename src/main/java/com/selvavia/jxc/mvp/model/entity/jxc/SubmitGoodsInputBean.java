/*
 * Holds objid, recpersonid, type and a list of untyped maps, which Gson writes as one JSON object
 * under the keys in the annotations.
 */
package com.selvavia.jxc.mvp.model.entity.jxc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SubmitGoodsInputBean implements Serializable {
    /**
     * Each map is written as a JSON object with its own keys and values; Gson picks how to write
     * each value from its runtime type, so any value type Gson can handle may be put in.
     */
    @SerializedName("list")
    private List<Map<String, Object>> list;
    @SerializedName("objid")
    private String objid;
    @SerializedName("recpersonid")
    private String recpersonid;
    @SerializedName("type")
    private String type;

    public List<Map<String, Object>> getList() {
        return list;
    }

    public String getObjid() {
        return objid;
    }

    public String getRecpersonid() {
        return recpersonid;
    }

    public String getType() {
        return type;
    }

    public void setList(List<Map<String, Object>> list) {
        this.list = list;
    }

    public void setObjid(String objid) {
        this.objid = objid;
    }

    public void setRecpersonid(String recpersonid) {
        this.recpersonid = recpersonid;
    }

    public void setType(String type) {
        this.type = type;
    }
}
