/*
 * Receives JPush callbacks and routes push payloads to screens. Custom messages open
 * PushAgentActivity with dialog=true, but only while the app is in the foreground. Opened
 * notifications open it with dialog=false, or fall back to SplashActivity, and arriving
 * notifications vibrate briefly. Tag, alias and mobile-number operation results go to
 * PushOperatorHelper, and the remaining callbacks only log.
 */
package com.selvavia.jxc.app.push.jpush;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.selvavia.jxc.app.ui.PushAgentActivity;
import com.selvavia.jxc.mvp.ui.activity.SplashActivity;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.VibrateUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JpushMessageReceiver extends JPushMessageReceiver {

    private static final String TAG = "JPushMessageReceiver";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);
        String message = customMessage.message;
        if (!StringUtils.isEmpty(message)){
            // Custom messages that arrive while the app is in the background are dropped, and
            // nothing is shown.
            if (AppUtils.isAppForeground()){
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    Intent intent = new Intent(context, PushAgentActivity.class);
                    intent.putExtra("dialog", true);
                    intent.putExtra("taskId", jsonObject.optString("taskId"));
                    String pushdata = jsonObject.optString("pushdata");
                    // A missing pushdata yields "" from optString, so the JSONObject constructor
                    // throws. The catch below then leaves no activity started.
                    if (pushdata != null) {
                        JSONObject extra = new JSONObject(pushdata);
                        extra.put("pushtype", jsonObject.optString("pushtype"));
                        intent.putExtra("extra", extra.toString());
                        intent.putExtra("desc", extra.optString("title"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageArrived] " + notificationMessage);
        try {
            // Vibrates for 100 ms on each arriving notification, and any exception is printed and
            // ignored.
            VibrateUtils.vibrate(100L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageOpened] " + notificationMessage);
        String notificationExtras = notificationMessage.notificationExtras;
        if (!StringUtils.isEmpty(notificationExtras)){
            try {
                JSONObject jsonObject = new JSONObject(notificationExtras);
                Intent intent = new Intent(context, PushAgentActivity.class);
                intent.putExtra("dialog", false);
                // getString throws when the key is absent, so a missing taskId, pushtype or title
                // sends the user to SplashActivity through the catch.
                intent.putExtra("taskId", jsonObject.getString("taskId"));
                String pushdata = jsonObject.optString("pushdata");
                // Unlike the Huawei path, the activity still starts when pushdata is empty, just
                // without extra or desc.
                if (!StringUtils.isEmpty(pushdata)) {
                    JSONObject extra = new JSONObject(pushdata);
                    extra.put("pushtype", jsonObject.getString("pushtype"));
                    intent.putExtra("extra", extra.toString());
                    intent.putExtra("desc", extra.getString("title"));
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached for empty extras or any exception while parsing or starting the activity.
        Intent i = new Intent(context, SplashActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(i);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        // This callback and the registration, connection and command callbacks below only log.
        Log.e(TAG, "[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public void onRegister(Context context, String s) {
        Log.e(TAG, "[onRegister] " + s);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        Log.e(TAG, "[onConnected] " + b);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Each operation-result callback hands the result to the PushOperatorHelper singleton
        // before calling the base implementation.
        PushOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context,jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        PushOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context,jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        PushOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context,jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        PushOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context,jPushMessage);
    }

}
