/*
 * Empty event object with only a no-argument public constructor.
 */
package com.selvavia.jxc.app.event;

/**
 * 刷新
 */
public class WebPageReloadEvent {
    public WebPageReloadEvent() {
    }
}
