// Stand-in for MiPush (com.xiaomi.mipush.sdk, not served). There is no push server, so the device
// never gets a registration id.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public abstract class MiPushClient {

    public static String getRegId(Context context) {
        return null;
    }
}
