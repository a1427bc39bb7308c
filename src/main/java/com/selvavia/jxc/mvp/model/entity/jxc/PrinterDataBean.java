/*
 * Holds print layout settings, width, height, gap, queprinter, refx, refy and tear, and a list of
 * PrinterDataItem rows, for Gson to read or write as one JSON object.
 */
package com.selvavia.jxc.mvp.model.entity.jxc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PrinterDataBean implements Serializable {
    /**
     * The initial values are defaults: Gson builds this class through its no-argument constructor,
     * so keys absent from the JSON leave these values in place, and a new bean written without
     * calling the setters carries them.
     */
    @SerializedName("width")
    private int width = 80;
    @SerializedName("height")
    private int height = 90;
    @SerializedName("gap")
    private int gap = 2;
    @SerializedName("queprinter")
    private int queprinter = 1;
    @SerializedName("refx")
    private int refx = 0;
    @SerializedName("refy")
    private int refy = 0;
    @SerializedName("tear")
    private int tear = 1;
    /**
     * Starts null, not empty; reading JSON without dataList keeps it null, and Gson omits a null
     * list when writing unless serializeNulls is set.
     */
    @SerializedName("dataList")
    private List<PrinterDataItem> dataList = null;

    public List<PrinterDataItem> getDataList() {
        return dataList;
    }

    public int getGap() {
        return gap;
    }

    public int getHeight() {
        return height;
    }

    public int getQueprinter() {
        return queprinter;
    }

    public int getRefx() {
        return refx;
    }

    public int getRefy() {
        return refy;
    }

    public int getTear() {
        return tear;
    }

    public int getWidth() {
        return width;
    }

    public void setDataList(List<PrinterDataItem> dataList) {
        this.dataList = dataList;
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setQueprinter(int queprinter) {
        this.queprinter = queprinter;
    }

    public void setRefx(int refx) {
        this.refx = refx;
    }

    public void setRefy(int refy) {
        this.refy = refy;
    }

    public void setTear(int tear) {
        this.tear = tear;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
