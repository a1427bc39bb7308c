// Stand-in for Heytap (OPPO) push (com.heytap.msp.push, not served). There is no push server, so
// push is not supported and there is no register id.
package com.heytap.msp.push;

public class HeytapPushManager {

    public static boolean isSupportPush() {
        return false;
    }

    public static String getRegisterID() {
        return null;
    }
}
