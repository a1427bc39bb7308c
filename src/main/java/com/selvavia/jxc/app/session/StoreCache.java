/*
 * Holds StoreData entries by string key, stamping each write with System.currentTimeMillis as its
 * version.
 */
package com.selvavia.jxc.app.session;

import com.selvavia.jxc.mvp.model.entity.StoreData;
import com.jess.arms.di.scope.ActivityScope;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class StoreCache {
    private Map<String, StoreData> entries;

    @Inject
    public StoreCache() {
        entries = new HashMap<>();
    }

    /**
     * 存入一个数据
     */
    public void put(String key, Object data) {
        // Putting an existing key reuses its StoreData object, so a reference fetched earlier sees
        // the new data and version.
        StoreData storeData = entries.get(key);
        if (storeData == null) {
            storeData = new StoreData();
        }
        storeData.setVersion(System.currentTimeMillis());
        storeData.setData(data);
        entries.put(key, storeData);
    }

    /**
     * Returns null for an unknown key and after clear.
     */
    public StoreData get(String key) {
        return entries.get(key);
    }

    /**
     * 清空缓存
     */
    public void clear() {
        entries.clear();
    }
}
