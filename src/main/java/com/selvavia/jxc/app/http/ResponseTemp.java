/*
 * Response envelope that adds a single map and a list of maps for loosely typed results; neither
 * field has @SerializedName, so Gson uses their Java names as keys.
 */
package com.selvavia.jxc.app.http;

import java.util.List;
import java.util.Map;

public class ResponseTemp extends ResponseBase {

    private Map<String, Object> mapData;

    private List<Map<String, Object>> mapList;

    public Map<String, Object> getMapData() {
        return mapData;
    }

    public List<Map<String, Object>> getMapList() {
        return mapList;
    }

    public void setMapData(Map<String, Object> mapData) {
        this.mapData = mapData;
    }

    public void setMapList(List<Map<String, Object>> mapList) {
        this.mapList = mapList;
    }
}
