package com.selvavia.jxc.app.event;

/**
 * 扫码事件: asks the screen that handles the key to scan a QR code; the data is the scan type.
 */
public class ScanQrcodeEvent {

    private final String key;

    private final Object data;

    /**
     * The data is always a String here, though getData returns Object, as DataResultEvent does.
     */
    public ScanQrcodeEvent(String key, String data) {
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
