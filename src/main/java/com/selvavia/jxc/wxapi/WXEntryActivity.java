/*
 * Receives WeChat's callbacks through the SDK. onCreate and onNewIntent pass the intent to
 * handleIntent, which calls back onReq or onResp on this activity. A login result is posted on the
 * app-wide EventBus with its code and state, and a share result as a bare finish event. The screen
 * closes however the intent ends.
 */
package com.selvavia.jxc.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selvavia.jxc.app.constant.AppCredentials;
import com.selvavia.jxc.app.event.WxRespEvent;
import com.selvavia.jxc.app.event.WxShareFinishEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调界面：授权登录的结果作为 WxRespEvent（code 和 state）发给登录界面，分享完成发 WxShareFinishEvent，然后关闭。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is kept in a field so onNewIntent can reuse it.
        wxApi = WXAPIFactory.createWXAPI(this, AppCredentials.WX_APP_ID, false);
        // handleIntent returns false when it cannot parse the intent; no callback will follow, so
        // the screen closes at once.
        if (!wxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest call from WeChat.
        setIntent(intent);
        if (!wxApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not handled; the screen simply closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            EventBus.getDefault().post(new WxRespEvent(authResp.code, authResp.state));
        } else if (resp instanceof SendMessageToWX.Resp) {
            // Every share response posts the same event, whatever its errCode.
            EventBus.getDefault().post(new WxShareFinishEvent());
        }
        // Any other response type posts nothing but still closes the screen.
        finish();
    }
}
