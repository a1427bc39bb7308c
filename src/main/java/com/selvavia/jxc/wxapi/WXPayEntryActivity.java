package com.selvavia.jxc.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selvavia.jxc.app.constant.AppCredentials;
import com.selvavia.jxc.app.event.WxPayEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat calls this screen with the result of a payment; the result goes out as a WxPayEvent
 * (code "0" is paid, ext the order data sent with the request) and the screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, AppCredentials.WX_APP_ID, false);
        // The screen finishes whatever handleIntent returned.
        wxApi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
        finish();
    }

    /**
     * Requests from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The type check is what makes the cast to PayResp hold. errCode goes out as text, e.g. 0
        // as "0" and -2 as "-2".
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new WxPayEvent(String.valueOf(resp.errCode), ((PayResp) resp).extData));
        }
    }
}
