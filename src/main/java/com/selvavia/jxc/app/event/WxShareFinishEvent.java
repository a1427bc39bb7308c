/*
 * Data-free event; all its information lies in its class identity.
 */
package com.selvavia.jxc.app.event;

/**
 * 分享完成
 */
public class WxShareFinishEvent {

    public WxShareFinishEvent() {
    }
}
