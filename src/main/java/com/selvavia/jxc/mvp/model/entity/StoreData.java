/*
 * Pairs a long version with an untyped data object. Because data is declared as Object, readers
 * must cast it, and a new instance built with no arguments starts with version 0 and null data.
 */
package com.selvavia.jxc.mvp.model.entity;

public class StoreData {
    private long version;
    private Object data;

    public StoreData() {
    }

    public Object getData() {
        return data;
    }

    public long getVersion() {
        return version;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public StoreData(long version, Object data) {
        this.version = version;
        this.data = data;
    }
}
