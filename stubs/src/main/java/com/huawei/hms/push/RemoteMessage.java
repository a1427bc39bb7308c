// Stand-in for Huawei HMS Push (com.huawei.hms.push, not served): a pushed message, its data
// payload a JSON string.
package com.huawei.hms.push;

public class RemoteMessage {
    private final String data;

    public RemoteMessage(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
