/*
 * Presenter for the main screen: it loads menus, scroll content, messages, push messages, user
 * data and version info through the model, then hands the results to the view or to fragments.
 * Each request subscribes on the io scheduler, delivers on the main thread and is bound to the
 * view lifecycle, and errors go to the injected RxErrorHandler. Fragment data goes through
 * loadMenuData. A fresh StoreData entry in dataCache is re-posted as a DataResultEvent under its
 * key. Otherwise the matching loader fetches the list, stores it under the same key and posts it.
 * onActivityCreate starts the version check, the push status report and the push message load.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.selvavia.jxc.app.event.DataResultEvent;
import com.selvavia.jxc.app.event.HuaweiTokenEvent;
import com.selvavia.jxc.app.http.ResponseBase;
import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.session.StoreCache;
import com.selvavia.jxc.app.utils.AppInfoUtils;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.app.utils.PushUtils;
import com.selvavia.jxc.contract.MainContract;
import com.selvavia.jxc.mvp.contract.main.RealnameCheckCallback;
import com.selvavia.jxc.mvp.model.entity.QrcodeOutputBean;
import com.selvavia.jxc.mvp.model.entity.RealNameStatusOutputBean;
import com.selvavia.jxc.mvp.model.entity.StoreData;
import com.selvavia.jxc.mvp.model.entity.User;
import com.selvavia.jxc.mvp.model.entity.VersionOutputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.MsgOutputBean;
import com.selvavia.jxc.mvp.model.entity.main.MenuItemInfo;
import com.selvavia.jxc.mvp.model.entity.main.ScrollOutputBean;
import com.selvavia.jxc.mvp.model.entity.me.CategoricalMenu;
import com.selvavia.jxc.mvp.model.entity.push.PushMessageOutputBean;
import com.selvavia.jxc.mvp.ui.activity.RealNameActivity;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View2> {
    /**
     * Receives request errors from every ErrorHandleSubscriber below; onDestroy sets it to null.
     */
    @Inject RxErrorHandler errorHandler;
    @Inject Application application;
    @Inject ImageLoader imageLoader;
    @Inject AppManager appManager;
    /**
     * Login state plus the desKey and token that are passed to every model call.
     */
    @Inject
    AuthStore session;
    /**
     * Holds the loaded lists as StoreData, keyed by fragment strings such as
     * "IndexFragment00.menu". loadMenuData reads them back and isCacheExpired ages them.
     */
    @Inject
    StoreCache dataCache;

    /**
     * Compared with the gap between System.currentTimeMillis() and the entry's getVersion(). With
     * 10*60, an entry counts as fresh for 600 ms after it was stored.
     */
    static private final long STORE_EXPIRE_MS = 10*60L;
    /**
     * Key in cache whose true value tells onActivityCreate that the version check has already
     * succeeded.
     */
    static private final String CHECK_UPDATE_KEY = "check_update";

    /**
     * Separate from dataCache; in this class it only holds the CHECK_UPDATE_KEY flag.
     */
    @Inject
    Cache<String, Object> cache;

    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View2 view) {
        super(model, view);
    }

    /**
     * Fetches the scroll content, showing the loading view while the request runs. The list is
     * cached and posted only when the result code is 0; other codes are dropped without logging.
     */
    private void loadFirstScroll() {
        mModel.requestFirstScroll(session.getToken())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SecureResponse<ScrollOutputBean>>(errorHandler) {
                    @Override
                    public void onNext(SecureResponse<ScrollOutputBean> data) {
                        if (data.getResultCode() == 0) {
                            dataCache.put("Index01Fragment.scroll", data.getList());
                            postDataResult("Index01Fragment.scroll", data.getList());
                        }
                    }
                });
    }

    /**
     * Fetches the self-center menu. On success with a non-null list, it caches the list and posts
     * it under "SelfCenterFragment.menu". A null list is only logged as size 0, and other codes
     * are logged.
     */
    private void loadCategoricalMenu() {
        mModel.queryCategoricalMenu(session.getDesKey(), session.getToken())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SecureResponse<CategoricalMenu>>(errorHandler) {
                    @Override
                    public void onNext(SecureResponse<CategoricalMenu> data) {
                        if (data.getResultCode() == 0) {
                            Timber.d("成功：%d", data.getList() == null ? 0 : data.getList().size());
                            List<CategoricalMenu> categoricalMenuList = data.getList();
                            if (categoricalMenuList != null) {
                                dataCache.put("SelfCenterFragment.menu", categoricalMenuList);
                                postDataResult("SelfCenterFragment.menu", categoricalMenuList);
                            }
                        }
                        else {
                            Timber.d("失败：%s", data.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Fetches messages and, when the list is non-null, caches and posts them under
     * "IndexFragment.newdata"; other codes are only logged.
     */
    private void loadMessages(){
        mModel.queryMessages(session.getDesKey(), session.getToken())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SecureResponse<MsgOutputBean>>(errorHandler) {
                    @Override
                    public void onNext(SecureResponse<MsgOutputBean> data) {
                        if (data.getResultCode() == 0) {
                            List<MsgOutputBean> messageList = data.getList();
                            if (messageList != null) {
                                dataCache.put("IndexFragment.newdata", messageList);
                                postDataResult("IndexFragment.newdata", messageList);
                            }
                        }
                        else {
                            Timber.d("失败：%s", data.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Runs when the observed lifecycle reaches ON_CREATE. The version check runs until one check
     * gets result code 0. On non-HUAWEI devices with a login, the push status is reported here;
     * HUAWEI devices wait for onHuaweiTokenEvent.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onActivityCreate() {
        boolean flag = false;
        // A missing key leaves flag false, so the first create after the cache is empty triggers
        // the check.
        if (cache.containsKey(CHECK_UPDATE_KEY)) {
            flag = (boolean)cache.get(CHECK_UPDATE_KEY);
        }
        if (!flag) {
            checkAppVersion();
        }
        if (!PushUtils.getManufacturer().equals(PushUtils.Manufacturer.HUAWEI)) {
            if (session.hasLogin()) {
                reportPushStatus();
            }
        }
        // Runs on every create; loadPushMessages itself returns early when there is no login.
        loadPushMessages();
    }

    /**
     * On a HUAWEI device the push status is reported once HMS hands over its token.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHuaweiTokenEvent(HuaweiTokenEvent event) {
        // Uses the same login guard as reportPushStatus, so with no session nothing is sent.
        if (session.hasLogin()) {
            reportPushStatus();
        }
    }

    /**
     * After the base cleanup, the injected references are set to null. session, dataCache and
     * cache are kept.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * This chain is bound to the view lifecycle, since its callback uses
     * mRootView.currentActivity() to build the dialog.
     */
    private void checkAppVersion() {
        mModel.queryVersion(session.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SecureResponse<VersionOutputBean>>(errorHandler) {
                    @Override
                    public void onNext(SecureResponse<VersionOutputBean> data) {
                        if (data.getResultCode() == 0) {
                            // Set on any successful answer, even when no newer version exists. A
                            // failed request leaves the flag unset, so the next create retries.
                            cache.put(CHECK_UPDATE_KEY, true);
                            VersionOutputBean versionInfo = data.getData();
                            Timber.d("检测更新,服务器版本号：%d", versionInfo==null ? -1 : versionInfo.getCodeInteger());
                            if (versionInfo != null) {
                                int codeToCheck = versionInfo.getCodeInteger();
                                // -1 means no usable server code. Example: installed 12, server 15
                                // shows the dialog; server 12 or -1 shows nothing.
                                if (codeToCheck != -1 && AppUtils.getAppVersionCode() < codeToCheck) {
                                    // Only the positive button acts, opening the download page
                                    // with ACTION_VIEW. The negative button just closes the
                                    // dialog.
                                    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int which) {
                                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                                try {
                                                    // If no app can handle the link, the
                                                    // ActivityNotFoundException is caught and the click
                                                    // does nothing.
                                                    ArmsUtils.startActivity(new Intent(Intent.ACTION_VIEW,
                                                            Uri.parse("https://download.example/i/m/appShareDownload")));
                                                } catch (ActivityNotFoundException ex) {
                                                }
                                            }
                                        }
                                    };

                                    String nowName = AppInfoUtils.getAppName(mRootView.currentActivity());
                                    // The two dialogs differ only in the message: the first
                                    // includes the server's update text, the second is used when
                                    // that text is null or empty.
                                    if (versionInfo.getUpdatetxt() != null
                                            && versionInfo.getUpdatetxt().length() > 0) {
                                        new AlertDialog.Builder(mRootView.currentActivity())
                                                .setTitle("Hi,你好")
                                                .setMessage(String.format(Locale.CHINA,
                                                        "%sAPP发布[%s]版本,%s,是否更新?", nowName, versionInfo.getVersionName(),
                                                        versionInfo.getUpdatetxt()))
                                                .setNegativeButton("不了", listener)
                                                .setPositiveButton("去更新", listener)
                                                .create().show();
                                    }
                                    else {
                                        new AlertDialog.Builder(mRootView.currentActivity())
                                                .setTitle("Hi,你好")
                                                .setMessage(String.format(Locale.CHINA,
                                                        "%sAPP发布[%s]版本了，是否更新?", nowName, versionInfo.getVersionName()))
                                                .setNegativeButton("不了", listener)
                                                .setPositiveButton("去更新", listener)
                                                .create().show();
                                    }
                                }
                            }
                        }
                        else {
                            Timber.d("获取版本号失败");
                        }
                    }
                });
    }

    /* 消息推送 */

    public void loadPushMessages() {
        // Without a login no request is made and the view receives nothing.
        if (!session.hasLogin()) {
            return;
        }

        mModel.queryPushMessages(session.getDesKey(), session.getToken())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SecureResponse<PushMessageOutputBean>>(errorHandler) {
                    @Override
                    public void onNext(SecureResponse<PushMessageOutputBean> data) {
                        if (data.getResultCode() == 0) {
                            Timber.d("成功：%d", data.getList() == null ? 0 : data.getList().size());
                            List<PushMessageOutputBean> messages = data.getList();
                            if (messages == null) {
                                messages = new ArrayList<>();
                            }
                            // A null list was turned into an empty one above, so the view gets
                            // showPushMessages only for a non-empty list.
                            if (messages != null && messages.size() != 0) {
                                mRootView.showPushMessages(messages);
                            }
                        }
                        else {
                            Timber.d("失败：%s", data.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Sends the push status through submitAction. Both onActivityCreate and onHuaweiTokenEvent
     * call it, and it returns early when there is no login.
     */
    public void reportPushStatus() {
        if (!session.hasLogin()) {
            return;
        }

        // The response is not acted on. Errors go to errorHandler.
        mModel.submitAction(session.getDesKey(), session.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBase>(errorHandler) {
                    @Override
                    public void onNext(ResponseBase data) {
                    }
                });
    }

    /**
     * A cached entry is posted when it is fresh, or whenever forceToQuery is set, even if expired.
     * With forceToQuery and no cached entry, nothing is posted or fetched. Otherwise the key picks
     * the loader, and each loader caches and posts under that same key. properties is not read
     * here.
     */
    public void loadMenuData(final String key, Map<String, Object> properties, boolean forceToQuery) {
        StoreData menuItems = this.dataCache.get(key);
        if (menuItems != null) {
            boolean expired = isCacheExpired(menuItems);
            if (!expired || forceToQuery) {
                postDataResult(key, menuItems.getData());
                return;
            }
        }

        if (forceToQuery) {
            return;
        }

        // An unknown key starts no request and posts nothing.
        if ("IndexFragment00.menu".equals(key)) {
            loadMenuItems("0");
        }
        else if ("IndexFragment01.menu".equals(key)) {
            loadMenuItems("1");
        }
        else if ("Index01Fragment.scroll".equals(key)) {
            loadFirstScroll();
        }
        else if ("SelfCenterFragment.menu".equals(key)) {
            loadCategoricalMenu();
        }
        else if ("IndexFragment.newdata".equals(key)) {
            loadMessages();
        }
    }

    /**
     * Sends the scanned content with proxy to the model. On result code 0, getData() is passed to
     * handleQrcode as is, even when null. Other codes are dropped.
     */
    public void parseQrCode(String proxy, String content) {
        Timber.d("解析二维码：%s", content);
        mModel.queryQrcode(proxy, content, session.getDesKey(), session.getToken())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SecureResponse<QrcodeOutputBean>>(errorHandler) {
                    @Override
                    public void onNext(SecureResponse<QrcodeOutputBean> data) {
                        if (data.getResultCode() == 0) {
                            QrcodeOutputBean qrCode = data.getData();
                            mRootView.handleQrcode(qrCode);
                        }
                    }
                });
    }

    /**
     * proxy selects the tab: "0" and "1" fill the two index menus and "2" fills
     * "SelfCenterFragment.menu". A successful list for any other proxy is neither cached nor
     * posted.
     */
    private void loadMenuItems(final String proxy) {
        Observable<SecureResponse<MenuItemInfo>> observable = mModel.queryMenuItems(proxy, session.getDesKey(), session.getToken());
        observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(data -> {
                    if (data.getResultCode() == 0) {
                        List<MenuItemInfo> menuItems = data.getList();
                        if (menuItems != null && menuItems.size() > 0) {
                            sortMenuItems(menuItems);
                            // The list was sorted in place, so this sets the same, now ordered,
                            // list back on the response.
                            data.setList(menuItems);
                        }
                    }
                    return data;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SecureResponse<MenuItemInfo>>(errorHandler) {
                    @Override
                    public void onNext(SecureResponse<MenuItemInfo> data) {
                        if (data.getResultCode() == 0) {
                            Timber.d("菜单更新成功：%d", data.getList() == null ? 0 : data.getList().size());
                            List<MenuItemInfo> menuItems = data.getList();
                            if (menuItems != null) {
                                // 按tab保存并分发菜单数据
                                if ("0".equals(proxy)) {
                                    dataCache.put("IndexFragment00.menu", menuItems);
                                    postDataResult("IndexFragment00.menu", menuItems);
                                }
                                else if ("1".equals(proxy)) {
                                    dataCache.put("IndexFragment01.menu", menuItems);
                                    postDataResult("IndexFragment01.menu", menuItems);
                                }
                                else if ("2".equals(proxy)) {
                                    dataCache.put("SelfCenterFragment.menu", menuItems);
                                    postDataResult("SelfCenterFragment.menu", menuItems);
                                }
                            }
                        }
                        else {
                            Timber.d("失败：%s", data.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Sorts in place, ascending by getSort(), with null items placed first. Example: sorts 5 and 2
     * give 5-2=3, so the item with 2 comes first.
     */
    private void sortMenuItems(List<MenuItemInfo> menuItems) {
        Collections.sort(menuItems, (lhs, rhs) -> {
            if (lhs == null) {
                return -1;
            }
            else if (rhs == null) {
                return 1;
            }
            return lhs.getSort()-rhs.getSort();
        });
    }

    /**
     * Reloads the user and, on result code 0, saves it into the session with the current desKey.
     * With no login nothing is requested.
     */
    public void refreshUserInfo() {
        if (!session.hasLogin()) {
            return;
        }

        mModel.queryUser(session.getDesKey(), session.getToken())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SecureResponse<User>>(errorHandler) {
                    @Override
                    public void onNext(SecureResponse<User> data) {
                        if (data.getResultCode() == 0) {
                            User user = data.getData();
                            session.saveUser(user, session.getDesKey());
                        }
                        else {
                            Timber.d("失败：%s", data.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Every loader pairs a dataCache.put with this post under the same key, so subscribers on the
     * default EventBus receive the same list that loadMenuData can later re-post.
     */
    private void postDataResult(String key, Object value) {
        EventBus.getDefault().post(new DataResultEvent(key, value));
    }

    /**
     * A null entry counts as expired. Otherwise getVersion() is treated as the millisecond time of
     * storing. Example: stored at 1000 and checked at 1700 gives 700 > 600, so the entry is
     * expired.
     */
    private boolean isCacheExpired(StoreData data) {
        if (data == null) {
            return true;
        }

        long nowTime = System.currentTimeMillis();
        long storeTime = data.getVersion();
        return nowTime-storeTime > STORE_EXPIRE_MS;
    }

    /**
     * Checks real-name status before an item is used. Both getHasIdNumber and getHasPhoneNo must
     * equal "1". If either does not, RealNameActivity opens and the callback is not called. If
     * both pass, the callback gets true. An error code shows the message and the callback gets
     * false. Request errors go only to errorHandler, and the callback is never called.
     */
    public void checkRealName(MenuItemInfo item, RealnameCheckCallback onCheckRealNameCallback) {
        Timber.d("校验实名：%s", item.getTitle());
        mModel.queryRealNameStatus(session.getDesKey(), session.getToken())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SecureResponse<RealNameStatusOutputBean>>(errorHandler) {
                    @Override
                    public void onNext(SecureResponse<RealNameStatusOutputBean> data) {
                        if (data.getResultCode() == 0) {
                            // 检测实名状态
                            RealNameStatusOutputBean status = data.getData();
                            if (!"1".equals(status.getHasIdNumber())
                                    || !"1".equals(status.getHasPhoneNo())) {
                                ArmsUtils.startActivity(RealNameActivity.class);
                                return;
                            }
                            else {
                                if (onCheckRealNameCallback != null) {
                                    Timber.d("实名通过：%s", item.getTitle());
                                    onCheckRealNameCallback.onChecked(item, true);
                                    return;
                                }
                            }
                        }
                        else {
                            mRootView.showMessage(data.getErrorMessage());
                        }
                        // Reached after an error code, or when the check passed but no callback
                        // was given; the null check makes the second case do nothing.
                        if (onCheckRealNameCallback != null) {
                            Timber.d("实名未通过：%s", item.getTitle());
                            onCheckRealNameCallback.onChecked(item, false);
                        }
                    }
                });
    }

    public void handleUri(String proxy, String uriString) {
        if (StringUtils.isEmpty(uriString)) {
            return;
        }
        Uri uri = null;
        try {
            uri = Uri.parse(uriString);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        if (uri != null) {
            if ("selvavia".equals(uri.getScheme()) && "user".equals(uri.getHost())) {
                CommonUtils.showToast(mRootView.currentActivity(), "已经注册，无需重复注册");
                return;
            }
            else if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
                if (mRootView.checkVersion(uriString)) {
                    return;
                }
            }
        }

        // Also reached when uri stayed null after a parse exception, so unparsed content is still
        // sent to the server.
        parseQrCode(proxy, uriString);
    }
}
