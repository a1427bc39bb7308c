package com.selvavia.jxc.mvp.contract.order;

/**
 * What the JavaScript bridge (JsCore) asks of the web page screen hosting it.
 */
public interface WebActivityDelegate {

    /** Pays the order with WeChat: type, order id and order number as the page gives them. */
    void payOrder(String type, String id, String orderNo);

    /** Scans a code; the result goes back to the page. */
    void startScanQrcodeActivity();

    /** Tells the screen that opened this page to refresh. */
    void appBackRefresh();

    /**
     * Closes the hosting web page screen. The page calls this through the bridge.
     */
    void finishActivity();

    /** Shows the report image of the record with that id, to share it. */
    void showImgReport(String id);
}
