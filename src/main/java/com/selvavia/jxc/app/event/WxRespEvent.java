package com.selvavia.jxc.app.event;

/**
 * 微信登录授权回复事件: the auth code and the state sent with the auth request.
 */
public class WxRespEvent {

    private final String code;

    /**
     * State is the value sent with the auth request, so a receiver can match the reply to its own
     * request.
     */
    private final String state;

    public WxRespEvent(String code, String state) {
        this.code = code;
        this.state = state;
    }

    public String getCode() {
        return code;
    }

    public String getState() {
        return state;
    }
}
