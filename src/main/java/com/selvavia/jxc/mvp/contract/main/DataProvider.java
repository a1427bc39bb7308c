package com.selvavia.jxc.mvp.contract.main;

import java.util.Map;

/**
 * The host of the main tabs: answers a tab's query for the data stored under a key (menus,
 * unread counts) with a DataResultEvent; onlyLocal posts what is cached and queries nothing.
 */
public interface DataProvider {

    /**
     * Returns nothing. The caller must listen for the DataResultEvent carrying the same key.
     */
    void queryData(String key, Map<String, Object> params, boolean onlyLocal);
}
