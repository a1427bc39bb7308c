/*
 * Turns Huawei push callbacks into app navigation and token storage. A received data message is
 * parsed as JSON and becomes an intent for PushAgentActivity with dialog=false. When the data or
 * its nested pushdata is empty or fails to parse, SplashActivity opens instead. A new token is
 * saved through TokenStore and then posted on EventBus.
 */
package com.selvavia.jxc.app.push.huawei;

import android.content.Intent;

import com.selvavia.jxc.app.event.HuaweiTokenEvent;
import com.selvavia.jxc.app.ui.PushAgentActivity;
import com.selvavia.jxc.mvp.ui.activity.SplashActivity;
import com.blankj.utilcode.util.StringUtils;
import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class HwHmsMessageService extends HmsMessageService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage == null) {
            return;
        }
        // 获取消息内容
        String data = remoteMessage.getData();
        if (!StringUtils.isEmpty(data)){
            try {
                JSONObject jsonObject = new JSONObject(data);
                Intent intent = new Intent(this, PushAgentActivity.class);
                intent.putExtra("dialog", false);
                intent.putExtra("taskId", jsonObject.optString("taskId"));
                String pushdata = jsonObject.optString("pushdata");
                // The nested pushdata string is itself JSON: the outer pushtype is copied into it,
                // and its title becomes desc. For example,
                // {"taskId":"7","pushtype":"a","pushdata":"{\"title\":\"T\"}"} gives extra
                // {"title":"T","pushtype":"a"} and desc "T".
                if (!StringUtils.isEmpty(pushdata)){
                    JSONObject extra = new JSONObject(pushdata);
                    extra.put("pushtype", jsonObject.optString("pushtype"));
                    intent.putExtra("extra", extra.toString());
                    intent.putExtra("desc", extra.optString("title"));
                    // A service is not an activity, so starting an activity from it needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached for empty data, empty pushdata or any parse exception.
        Intent i = new Intent(this, SplashActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    @Override
    public void onNewToken(String token) {
        Timber.i("Token:%s", token);
        // Saving before posting means subscribers that read TokenStore already see the new token.
        TokenStore.saveToken(getApplicationContext(), token);
        EventBus.getDefault().post(new HuaweiTokenEvent(token));
    }
}
