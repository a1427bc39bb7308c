/*
 * Paging state that Gson maps to the keys count, index, islast and size; ResponseBase.getPage
 * builds one either from its reserved string or from defaults.
 */
package com.selvavia.jxc.app.http;

import com.google.gson.annotations.SerializedName;

public class Page {

    @SerializedName("count")
    private int count;

    @SerializedName("index")
    private int index;

    /**
     * Starts false; when Gson parses JSON without an islast key, the field keeps this value.
     */
    @SerializedName("islast")
    private boolean islast = false;

    @SerializedName("size")
    private int size;

    public int getCount() {
        return count;
    }

    public int getIndex() {
        return index;
    }

    public boolean getIslast() {
        return islast;
    }

    public int getSize() {
        return size;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIslast(boolean islast) {
        this.islast = islast;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
