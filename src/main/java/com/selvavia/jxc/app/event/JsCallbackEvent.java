/*
 * Event carrying a user ID and an app token; Gson maps the fields to the JSON keys userid and
 * apptoken, so renaming the Java fields leaves the wire format unchanged.
 */
package com.selvavia.jxc.app.event;

import com.google.gson.annotations.SerializedName;

public class JsCallbackEvent {

    @SerializedName("userid")
    private String userId;

    @SerializedName("apptoken")
    private String appToken;

    public JsCallbackEvent(String userId, String appToken) {
        this.userId = userId;
        this.appToken = appToken;
    }

    public String getAppToken() {
        return appToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
