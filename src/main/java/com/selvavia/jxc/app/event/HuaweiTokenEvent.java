package com.selvavia.jxc.app.event;

/**
 * 华为推送 token 事件: posted when HMS hands the app a new push token.
 */
public class HuaweiTokenEvent {

    /**
     * The token is kept exactly as HMS delivered it; nothing checks it for null or empty.
     */
    private final String token;

    public HuaweiTokenEvent(String token) {
        this.token = token;
    }
}
