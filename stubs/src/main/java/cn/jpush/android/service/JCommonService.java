// Stand-in for JPush Android (cn.jpush.android, not served): the service the SDK runs in. There
// is no push server, so it does nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
