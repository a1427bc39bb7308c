/*
 * Routes a tapped MenuItemInfo to an action chosen by its type string. Types 1 and 4 open a
 * WebActivity, and types 2, 5 and 6 open a NewsListActivity. Type 3 dispatches on the item's code
 * to a local screen, an EventBus post, a share dialog, a mini-program launch or the system
 * browser. onItemClick and openItem both lead into handleItem. When checking is requested and the
 * item needs real-name verification, handleItem passes the item to the context as a
 * RealnameChecker and returns; its onChecked callback then re-enters openItem with checking off.
 * The AuthStore supplies the token for authenticated URLs and the login state.
 */
package com.selvavia.jxc.app.session;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;

import com.selvavia.jxc.app.event.DataResultEvent;
import com.selvavia.jxc.app.event.JsCallbackEvent;
import com.selvavia.jxc.app.event.LoadLoginInfoEvent;
import com.selvavia.jxc.app.event.ScanQrcodeEvent;
import com.selvavia.jxc.app.event.WxShareEvent;
import com.selvavia.jxc.app.utils.AppInfoUtils;
import com.selvavia.jxc.app.utils.BitmapUtils;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.app.utils.UrlUtils;
import com.selvavia.jxc.mvp.contract.main.RealnameCheckCallback;
import com.selvavia.jxc.mvp.contract.main.RealnameChecker;
import com.selvavia.jxc.mvp.model.entity.main.MenuItemInfo;
import com.selvavia.jxc.mvp.ui.activity.DeliveryEditActivity;
import com.selvavia.jxc.mvp.ui.activity.DeliveryListActivity;
import com.selvavia.jxc.mvp.ui.activity.DeliveryReturnActivity;
import com.selvavia.jxc.mvp.ui.activity.GiftListActivity;
import com.selvavia.jxc.mvp.ui.activity.GlassOrderActivity;
import com.selvavia.jxc.mvp.ui.activity.GoodsBuhuoActivity;
import com.selvavia.jxc.mvp.ui.activity.GoodsListActivity;
import com.selvavia.jxc.mvp.ui.activity.GoodsRequestActivity;
import com.selvavia.jxc.mvp.ui.activity.LoginActivity;
import com.selvavia.jxc.mvp.ui.activity.MainActivity;
import com.selvavia.jxc.mvp.ui.activity.ModifyDeptActivity;
import com.selvavia.jxc.mvp.ui.activity.ModifyPasswordActivity;
import com.selvavia.jxc.mvp.ui.activity.NewsListActivity;
import com.selvavia.jxc.mvp.ui.activity.OuttimeLimitActivity;
import com.selvavia.jxc.mvp.ui.activity.PlayerActivity;
import com.selvavia.jxc.mvp.ui.activity.QrCodeActivity;
import com.selvavia.jxc.mvp.ui.activity.RealNameActivity;
import com.selvavia.jxc.mvp.ui.activity.RequestHistoryActivity;
import com.selvavia.jxc.mvp.ui.activity.RichengListActivity;
import com.selvavia.jxc.mvp.ui.activity.WebActivity;
import com.selvavia.jxc.mvp.ui.fragment.ConfirmDialog;
import com.selvavia.jxc.mvp.ui.fragment.ShareFragment;
import com.selvavia.jxc.printer.jiabo.PrinterMainActivity;
import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Iterator;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * menu 对象，主页和订单管理页面
 */
@ActivityScope
public class MenuItemHandler implements RealnameCheckCallback {

    /**
     * The context is both the launcher and a capability: some branches cast it to RealnameChecker,
     * AppCompatActivity or MainActivity, so the hosting activity decides which items can work.
     */
    private Context context;
    /**
     * Session store giving the token, user id and login state; it is built here from the context,
     * not injected.
     */
    private AuthStore session;
    /**
     * Created once per handler and used only to send mini-program launch requests.
     */
    private IWXAPI wxApi;

    /**
     * Instances come from injection at activity scope; because several branches cast the context,
     * it needs to be the hosting activity.
     */
    @Inject
    public MenuItemHandler(Context context) {
        this.context = context;
        this.session = new AuthStore(context);
        this.wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
    }

    /**
     * Entry point for a tap: a null item is ignored, and any other item goes through the real-name
     * check first.
     */
    public void onItemClick(MenuItemInfo menuItemInfo) {
        if (menuItemInfo == null) return;
        openItem(menuItemInfo, true);
    }

    /**
     * Callback from RealnameChecker.check. On pass, the item is reopened with checking disabled,
     * so it cannot loop back here. On failure, only a toast is shown.
     */
    @Override
    public void onChecked(MenuItemInfo menuItemInfo, boolean pass) {
        if (pass) {
            openItem(menuItemInfo, false);
        } else {
            CommonUtils.showToast(context,
                    "您还没有进行实名认证，无法使用这个功能，请先进入个人中心进行实名认证！");
        }
    }

    /**
     * Passing -1 as flags tells handleItem to leave every launched intent's flags as they are.
     */
    public void openItem(MenuItemInfo menuItemInfo, boolean isCheckRealname) {
        if (menuItemInfo == null) return;
        handleItem(menuItemInfo, isCheckRealname, -1);
    }

    /**
     * @param isCheckRealname  是否需要验证权限
     * @param intentFlags 当前Activity里的值有时候需要传入指定的值，其他使用传递过来的值
     */
    public void handleItem(MenuItemInfo menuItemInfo, boolean isCheckRealname, int intentFlags) {
        // An item is checked only when the caller asks and its needRealname is exactly "1". The
        // action then runs later from onChecked, not in this call. A context without
        // RealnameChecker fails at once with IllegalStateException instead of skipping the check.
        if (isCheckRealname && "1".equals(menuItemInfo.getNeedRealname())) {
            // 打开的功能需要检查实名认证
            if (context instanceof RealnameChecker) {
                ((RealnameChecker) context).check(menuItemInfo, this);
            } else {
                throw new IllegalStateException("当前功能需要验证实名情况，但是调用者没有实现RealnameChecker接口");
            }
        } else if ("1".equals(menuItemInfo.getType()) || "4".equals(menuItemInfo.getType())) {
            // type为1、4，在本地创建个webview即可
            String url = menuItemInfo.getUrlShow();
            // The token is appended before the emptiness test, so the value returned by
            // appendAppToken decides whether anything opens.
            if ("1".equals(menuItemInfo.getIsAuthen())) {
                url = UrlUtils.appendAppToken(url, session.getToken());
            }
            if (StringUtils.isEmpty(url)) {
                return;
            }
            // For example, an app named X gives the share title "来自XAPP".
            String sharedTitle = "来自" + AppInfoUtils.getAppName(context) + "APP";
            Intent intent = WebActivity.newIntent(context,
                    url,
                    menuItemInfo.getTitle(),
                    sharedTitle,
                    "1".equals(menuItemInfo.getIsShowTitle()),
                    "1".equals(menuItemInfo.getCanShare()),
                    "1".equals(menuItemInfo.getIsAuthen()));
            // -1 is the sentinel for untouched flags; any other value replaces all of the intent's
            // flags through setFlags rather than adding to them.
            if (intentFlags != -1) {
                intent.setFlags(intentFlags);
            }
            ArmsUtils.startActivity(intent);
        } else if ("2".equals(menuItemInfo.getType()) ||
                "5".equals(menuItemInfo.getType()) || "6".equals(menuItemInfo.getType())) {
            // type为2、5、6，在本地创建个新闻页面即可
            String jsonRootType = "0";
            // Maps the type to the news root type: 2 to "0", 5 to "1" and 6 to "2". The initial
            // "0" already covers type 2.
            if ("2".equals(menuItemInfo.getType())) {
                jsonRootType = "0";
            } else if ("5".equals(menuItemInfo.getType())) {
                jsonRootType = "1";
            } else if ("6".equals(menuItemInfo.getType())) {
                jsonRootType = "2";
            }
            String sharedUrl = null;
            // A share URL is passed only when isshowrtbtn is "1" and url is non-empty; otherwise
            // the list receives null.
            if ("1".equals(menuItemInfo.getIsshowrtbtn()) && !StringUtils.isEmpty(menuItemInfo.getUrl())) {
                sharedUrl = menuItemInfo.getUrl();
            }
            Intent intent = NewsListActivity.newIntent(context, menuItemInfo.getTitle(),
                    jsonRootType, menuItemInfo.getCategory(), sharedUrl, menuItemInfo.getTemplate(),
                    "1".equals(menuItemInfo.getIsAuthen()), "1".equals(menuItemInfo.getCanShare()),
                    "1".equals(menuItemInfo.getIsShowTitle()));
            if (intentFlags != -1) {
                intent.setFlags(intentFlags);
            }
            ArmsUtils.startActivity(intent);
        } else if ("3".equals(menuItemInfo.getType())) {
            // type为3，作为本地代码执行功能
            String code = menuItemInfo.getCode();
            // A type 3 item with no code does nothing.
            if (StringUtils.isEmpty(code)) return;
            timber.log.Timber.i("执行本地功能:%s", code);
            // Codes are matched exactly and case-sensitively; an unknown code falls through every
            // branch and does nothing.
            if ("xiugaimima".equals(code)) {
                startActivityWithFlags(intentFlags, ModifyPasswordActivity.class);
            } else if ("shimingrenzheng".equals(code)) {
                startActivityWithFlags(intentFlags, RealNameActivity.class);
            } else if ("modifydept".equals(code)) {
                startActivityWithFlags(intentFlags, ModifyDeptActivity.class);
            } else if ("dingdan".equals(code)) {
                startActivityWithFlags(intentFlags, GlassOrderActivity.class);
            } else if ("hongbao".equals(code)) {
                startActivityWithFlags(intentFlags, GiftListActivity.class);
            } else if ("richeng".equals(code)) {
                String title = menuItemInfo.getTitle();
                Intent intent = RichengListActivity.createIntent(context, title);
                if (intentFlags != -1) {
                    intent.setFlags(intentFlags);
                }
                ArmsUtils.startActivity(intent);
            } else if ("fenxiang".equals(code)) {
                // fenxiang does not build the share itself. After isWeixinInstalled passes, it
                // posts WxShareEvent for a subscriber to handle.
                if (!BitmapUtils.isWeixinInstalled(context)) {
                    CommonUtils.showToast(context, "您没有安装微信");
                    return;
                }
                EventBus.getDefault().post(new WxShareEvent());
            } else if ("share".equals(code)) {
                // 分享链接
                if (!BitmapUtils.isWeixinInstalled(context)) {
                    CommonUtils.showToast(context, "您没有安装微信");
                    return;
                }
                try {
                    // extrajson carries the share fields, and optString turns a missing key into
                    // an empty string. If parsing throws, the catch logs it and no dialog is
                    // shown.
                    JSONObject extraJson = new JSONObject(menuItemInfo.getExtrajson());
                    String title = extraJson.optString("title");
                    String desc = extraJson.optString("desc");
                    String url = extraJson.optString("url");
                    String thumbUrl = extraJson.optString("thumbUrl");
                    ShareFragment.newInstanceWithThumb(title, desc, url, thumbUrl).show(
                            ((AppCompatActivity) context).getSupportFragmentManager(), "share"
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }  else if ("postResultEvent".equals(code)) {
                try {
                    timber.log.Timber.i("执行本地功能 postResultEvent: %s", menuItemInfo.getCategory());
                    // Forwards the item's category and linkid as a DataResultEvent to any
                    // subscriber.
                    EventBus.getDefault().post(new DataResultEvent(menuItemInfo.getCategory(), menuItemInfo.getLinkid()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("logininfo".equals(code)) {
                try {
                    EventBus.getDefault().post(new LoadLoginInfoEvent());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if ("printcode".equals(code)) {
                // For printcode, extrajson holds a URL rather than JSON; when it is empty, no
                // printer screen opens.
                String url = menuItemInfo.getExtrajson();
                if (StringUtils.isEmpty(url)) return;
                Intent intent = PrinterMainActivity.newIntent(context, url);
                if (intentFlags != -1) {
                    intent.setFlags(intentFlags);
                }
                ArmsUtils.startActivity(intent);
            } else if ("tuichu".equals(code)) {
                // The dialog callback returns true either way. On confirm, the session is cleared,
                // every activity is finished through AppManager, and the login screen is started
                // from this handler's context.
                ConfirmDialog.newInstance("确定要退出登录吗？", confirm -> {
                    if (confirm) {
                        session.logout();
                        AppManager.getAppManager().killAll();
                        CommonUtils.startLoginActivity(context);
                    }
                    return true;
                }).show(((AppCompatActivity) context).getSupportFragmentManager(), "confirm");
            } else if ("myqrcode".equals(code)) {
                startActivityWithFlags(intentFlags, QrCodeActivity.class);
            } else if ("videocheck".equals(code)) {
                if (!BitmapUtils.isWeixinInstalled(context)) {
                    CommonUtils.showToast(context, "您没有安装微信");
                    return;
                }
                // Opens the fixed mini-program id set on the next line. The empty path means its
                // home page, and type 0 selects the release build.
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                req.path = "";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                wxApi.sendReq(req);
            } else if ("mini".equals(code)) {
                // 通过微信小程序的原始id使用这个功能打开微信小程序
                if (!BitmapUtils.isWeixinInstalled(context)) {
                    CommonUtils.showToast(context, "您没有安装微信");
                    return;
                }
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                // Unlike videocheck, this takes the mini-program id from the item's url field.
                req.userName = menuItemInfo.getUrl(); // 填小程序原始id
                req.path = "";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                wxApi.sendReq(req);
            } else if ("opensystembrowser".equals(code)) {
                // Opens urlShow in whichever app handles ACTION_VIEW. When none exists,
                // ActivityNotFoundException is caught and the tap does nothing.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                String url = menuItemInfo.getUrlShow();
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                if (intentFlags != -1) {
                    intent.setFlags(intentFlags);
                }
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            } else if ("login".equals(code)) {
                // 如果没有登录，打开登录页面，登录成功之后调用回调
                if (!session.hasLogin()) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("jsCallback", true);
                    context.startActivity(intent);
                } else {
                    EventBus.getDefault().post(new JsCallbackEvent(session.getUserId(), session.getToken()));
                }
            } else if ("video".equals(code)) {
                // 打开视频
                String url = menuItemInfo.getUrlShow();
                // Like the web branch, the token is appended only when isAuthen is "1", and the
                // empty check runs on the result.
                if ("1".equals(menuItemInfo.getIsAuthen())) {
                    url = UrlUtils.appendAppToken(url, session.getToken());
                }
                if (StringUtils.isEmpty(url)) return;
                // PlayerActivity reads the URL from the extra_url key. This branch ignores
                // intentFlags.
                Intent intent = new Intent(context, PlayerActivity.class);
                intent.putExtra("extra_url", url);
                context.startActivity(intent);
            } else if ("audio".equals(code)) {
                // 打开音频
                String url = menuItemInfo.getUrlShow();
                if ("1".equals(menuItemInfo.getIsAuthen())) {
                    url = UrlUtils.appendAppToken(url, session.getToken());
                }
                if (StringUtils.isEmpty(url)) return;
                // Identical to the video branch: audio uses the same PlayerActivity and the same
                // extra key.
                Intent intent = new Intent(context, PlayerActivity.class);
                intent.putExtra("extra_url", url);
                context.startActivity(intent);
            } else if ("delivery".equals(code)) {
                // 标准发放单列表
                Intent intent = DeliveryListActivity.createIntent(context, menuItemInfo.getTitle(), menuItemInfo.getCategory());
                // The list and edit screens from here to timelimit start through
                // context.startActivity and ignore intentFlags.
                context.startActivity(intent);
            } else if ("goods".equals(code)) {
                // Category "26" opens GoodsBuhuoActivity with only the title. Any other category,
                // including null, opens GoodsListActivity with the category and title.
                if ("26".equals(menuItemInfo.getCategory())) {
                    Intent intent = GoodsBuhuoActivity.newIntent(context, menuItemInfo.getTitle());
                    context.startActivity(intent);
                } else {
                    // 产品列表
                    Intent intent = GoodsListActivity.newIntent(context, menuItemInfo.getCategory(), menuItemInfo.getTitle());
                    context.startActivity(intent);
                }
            } else if ("goodsct".equals(code)) {
                // 产品申领
                Intent intent = GoodsRequestActivity.newIntent(context, menuItemInfo.getCategory(), menuItemInfo.getTitle(),
                        menuItemInfo.getLinkid(), menuItemInfo.getLinkname());
                context.startActivity(intent);
            } else if ("requesthistory".equals(code)) {
                // 历史申领单
                Intent intent = RequestHistoryActivity.createIntent(context, menuItemInfo.getTitle());
                context.startActivity(intent);
            } else if ("deliveryedit".equals(code)) {
                // 标准发放单编辑
                Intent intent = DeliveryEditActivity.createIntent(context, menuItemInfo.getCategory(),  menuItemInfo.getTitle(), menuItemInfo.getLinkid());
                context.startActivity(intent);
            } else if ("deliveryreturn".equals(code)) {
                // 标准发放单退货
                Intent intent = DeliveryReturnActivity.createIntent(context, menuItemInfo.getCategory(), menuItemInfo.getTitle(), menuItemInfo.getLinkid());
                context.startActivity(intent);
            } else if ("scanqrcode".equals(code)) {
                // 扫描二维码
                if (context instanceof MainActivity) {
                    try {
                        ((MainActivity)context).scanQrCode(Integer.parseInt(menuItemInfo.getCategory()));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            } else if ("scanqrcode0".equals(code)) {
                // 扫描二维码
                EventBus.getDefault().post(new ScanQrcodeEvent("scanqrcode0", menuItemInfo.getCategory()));
            } else if ("scanqrcode1".equals(code)) {
                EventBus.getDefault().post(new ScanQrcodeEvent("scanqrcode1", menuItemInfo.getCategory()));
            } else if ("timelimit".equals(code)) {
                // 出库超时单
                Intent intent = OuttimeLimitActivity.newIntent(context, menuItemInfo.getTitle(), menuItemInfo.getCategory());
                context.startActivity(intent);
            } else if ("runwithname".equals(code)) {
                // Starts whatever class classname names. Each top-level extrajson key becomes a
                // String extra, and getString converts non-string values; for example {"id":5}
                // adds extra id = "5". An unknown class or bad JSON is caught and nothing starts.
                String className = menuItemInfo.getClassname();
                if (StringUtils.isEmpty(className)) return;
                try {
                    Class clazz = Class.forName(className);
                    Intent intent = new Intent(context, clazz);
                    if (!StringUtils.isEmpty(menuItemInfo.getExtrajson())) {
                        JSONObject extraJson = new JSONObject(menuItemInfo.getExtrajson());
                        Iterator<String> iter = extraJson.keys();
                        while (iter.hasNext()) {
                            String key = iter.next();
                            String value = extraJson.getString(key);
                            intent.putExtra(key, value);
                        }
                    }
                    context.startActivity(intent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Shared by code branches that need no extras; it applies the same -1 flag rule as handleItem
     * before starting the activity.
     */
    private void startActivityWithFlags(int intentFlags, Class<? extends Activity> clazz) {
        Intent intent = new Intent(context, clazz);
        if (intentFlags != -1) {
            intent.setFlags(intentFlags);
        }
        ArmsUtils.startActivity(intent);
    }
}
