/*
 * Collects request parameters in a HashMap through chained put calls that start from create(),
 * storing any null value as "".
 */
package com.selvavia.jxc.app.utils;

import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class ParamMap {
    private Map<String, Object> params = new HashMap<>();

    protected ParamMap() {
    }

    public static ParamMap create() {
        return new ParamMap();
    }

    public ParamMap put(@NonNull String key, Object value) {
        if (value == null) {
            value = "";
        }
        params.put(key, value);
        return this;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
