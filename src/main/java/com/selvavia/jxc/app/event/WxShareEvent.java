/*
 * Carries no fields, so every instance is interchangeable with another.
 */
package com.selvavia.jxc.app.event;

/**
 * 微信分享事件
 */
public class WxShareEvent {

    public WxShareEvent() {
    }
}
