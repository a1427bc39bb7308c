package com.selvavia.jxc.app.event;

/**
 * 微信支付结果事件: the pay result code ("0" is success) and the order data (JSON) sent with the
 * payment.
 */
public class WxPayEvent {

    /**
     * Compare code as a string: success is "0", not a number.
     */
    private final String code;

    private final String ext;

    public WxPayEvent(String code, String ext) {
        this.code = code;
        this.ext = ext;
    }

    public String getCode() {
        return code;
    }

    public String getExt() {
        return ext;
    }
}
