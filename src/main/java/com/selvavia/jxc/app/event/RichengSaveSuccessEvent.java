/*
 * Carries no data; subscribers can tell it apart only by type.
 */
package com.selvavia.jxc.app.event;

/**
 * 日程保存成功事件
 */
public class RichengSaveSuccessEvent {

    public RichengSaveSuccessEvent() {
    }
}
