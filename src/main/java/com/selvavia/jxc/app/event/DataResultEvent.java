package com.selvavia.jxc.app.event;

/**
 * A result posted under a key; each subscriber picks the keys it handles and casts the data it
 * knows for that key.
 */
public class DataResultEvent {

    /**
     * Key and data are fixed at construction; the type of data depends only on the key.
     */
    private final String key;

    private final Object data;

    public DataResultEvent(String key, Object data) {
        this.key = key;
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public Object getData() {
        return data;
    }
}
