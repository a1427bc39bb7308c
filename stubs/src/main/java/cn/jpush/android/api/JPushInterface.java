// Stand-in for JPush Android (cn.jpush.android, not served). There is no push server, so the
// device never gets a registration id.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static String getRegistrationID(Context context) {
        return null;
    }
}
