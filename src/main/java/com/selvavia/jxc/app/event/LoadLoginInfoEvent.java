/*
 * Field-less event; only its class distinguishes it from other events.
 */
package com.selvavia.jxc.app.event;

/**
 * 加载登录信息事件
 */
public class LoadLoginInfoEvent {

    public LoadLoginInfoEvent() {
    }
}
