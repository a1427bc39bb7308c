package com.selvavia.jxc.app.push.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

import timber.log.Timber;

/**
 * Receives the results of JPush's tag, alias and mobile-number operations. The app sets none of
 * them itself, so a result is only logged.
 */
public class PushOperatorHelper {

    /**
     * One shared instance, created eagerly; the receivers reach it through getInstance.
     */
    private static final PushOperatorHelper INSTANCE = new PushOperatorHelper();

    private PushOperatorHelper() {
    }

    public static PushOperatorHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Each callback only logs the whole message at info level; no result is retried or stored.
     */
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Timber.i("tag operator result: %s", jPushMessage);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Timber.i("check tag operator result: %s", jPushMessage);
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        Timber.i("alias operator result: %s", jPushMessage);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        Timber.i("mobile number operator result: %s", jPushMessage);
    }
}
