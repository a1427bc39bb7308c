package com.selvavia.jxc.mvp.model.entity;

/**
 * Result of MainService.parseQrcode for a scanned code; no member is read yet (the main screen gets it).
 */
public class QrcodeOutputBean {
}
