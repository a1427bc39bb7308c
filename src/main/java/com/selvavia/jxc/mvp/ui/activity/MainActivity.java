/*
 * Hosts the two main tabs under a bottom navigation bar and routes their requests to
 * MainPresenter. initData reuses tab fragments the fragment manager restored, or creates them, and
 * showTab adds, shows and hides them in one synchronous transaction. A scan started by scanQrCode
 * stores its type in scanType; onActivityResult hands that type and the scanned text to the
 * presenter, which answers through handleQrcode and checkVersion. EventBus events for reloading
 * login info and for sharing the download page are handled on the main thread.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.selvavia.jxc.R;
import com.selvavia.jxc.app.event.LoadLoginInfoEvent;
import com.selvavia.jxc.app.event.WxShareEvent;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.utils.AppInfoUtils;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.app.utils.StatusBarUtils;
import com.selvavia.jxc.app.utils.UrlUtils;
import com.selvavia.jxc.contract.MainContract;
import com.selvavia.jxc.di.DaggerMainComponent;
import com.selvavia.jxc.mvp.contract.main.DataProvider;
import com.selvavia.jxc.mvp.contract.main.RealnameCheckCallback;
import com.selvavia.jxc.mvp.contract.main.RealnameChecker;
import com.selvavia.jxc.mvp.model.entity.QrcodeOutputBean;
import com.selvavia.jxc.mvp.model.entity.main.MenuItemInfo;
import com.selvavia.jxc.mvp.model.entity.push.PushMessageOutputBean;
import com.selvavia.jxc.mvp.presenter.MainPresenter;
import com.selvavia.jxc.mvp.ui.activity.push.PushHistoryActivity;
import com.selvavia.jxc.mvp.ui.fragment.ShareFragment;
import com.selvavia.jxc.mvp.ui.fragment.main.BaseMainFragment;
import com.selvavia.jxc.mvp.ui.fragment.main.Index00Fragment;
import com.selvavia.jxc.mvp.ui.fragment.main.SelfCenterFragment;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页: the home tab (menus and deliveries) and the "me" tab under a bottom navigation bar, with a
 * scan button and a message button in the title bar. It answers the tabs' data queries and the
 * menus' real-name checks through MainPresenter.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View2,
        DataProvider, RealnameChecker {
    /**
     * Matched in onActivityResult to pick out the result of QrScanActivity.
     */
    private static final int REQUEST_SCAN_QRCODE = 301;
    /* 标题栏扫码的默认类型，与首页扫码相同 */
    private static final int DEFAULT_SCAN_TYPE = 46;
    /**
     * Used twice: checkVersion compares links against it as a prefix, and onWxShareEvent shares
     * it.
     */
    private static final String DOWNLOAD_URL = "http://download.example/i/m/appShareDownload";
    /**
     * Index i of TAB_TAGS, TAB_TITLES and tabs describes the same tab, so all three must keep the
     * order of the navigation items.
     */
    private static final String[] TAB_TAGS = {"tab_home", "tab_me"};
    private static final int[] TAB_TITLES = {R.string.app_name, R.string.main_tab_me};

    BottomNavigationBar bottomNavigationBar;
    TextView tvTitle;
    ImageView ivMessage;
    ImageView ivScan;

    @Inject
    Gson gson;
    @Inject
    AuthStore dataManager;
    @Inject
    RxErrorHandler errorHandler;

    private final BaseMainFragment[] tabs = new BaseMainFragment[2];
    /**
     * Written by every scanQrCode call and read when its result arrives, so it holds the type of
     * the latest scan started.
     */
    private int scanType = DEFAULT_SCAN_TYPE;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.applyStatusBarStyle(this);

        // Tabs restored with the activity are reused, so no second copy is added.
        FragmentManager manager = getSupportFragmentManager();
        tabs[0] = (BaseMainFragment) manager.findFragmentByTag(TAB_TAGS[0]);
        tabs[1] = (BaseMainFragment) manager.findFragmentByTag(TAB_TAGS[1]);
        // Only missing tabs are created here; they are added to the manager later, on first
        // display in showTab.
        if (tabs[0] == null) {
            tabs[0] = (BaseMainFragment) Index00Fragment.newInstance();
        }
        if (tabs[1] == null) {
            tabs[1] = (BaseMainFragment) SelfCenterFragment.newInstance();
        }

        bottomNavigationBar
                .addItem(new BottomNavigationItem(R.mipmap.ic_tab_home, R.string.main_tab_home))
                .addItem(new BottomNavigationItem(R.mipmap.ic_tab_me, R.string.main_tab_me))
                .setFirstSelectedPosition(0)
                .initialise();
        // Choosing another tab swaps fragments; tapping the current tab only asks it to reload.
        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.SimpleOnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                showTab(position);
            }

            @Override
            public void onTabReselected(int position) {
                tabs[position].scheduleRefresh();
            }
        });
        // The first tab is shown directly, which adds it, sets the title and triggers its first
        // load.
        showTab(0);
    }

    /**
     * Shows the tab (added on first use) and hides the other; the shown tab reloads its data.
     */
    private void showTab(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Example: showTab(1) adds tab 1 under "tab_me" if needed, shows it, and hides tab 0 only
        // if it was added.
        for (int i = 0; i < tabs.length; i++) {
            if (i == position) {
                if (!tabs[i].isAdded()) {
                    // This tag is what findFragmentByTag looks for in initData, so a recreated
                    // activity finds the tab again.
                    transaction.add(R.id.flContent, tabs[i], TAB_TAGS[i]);
                }
                transaction.show(tabs[i]);
            } else if (tabs[i].isAdded()) {
                transaction.hide(tabs[i]);
            }
        }
        // commitNow applies the change before returning, so isAdded() is already current on the
        // next showTab call and the tab is attached when scheduleRefresh runs.
        transaction.commitNow();
        tvTitle.setText(TAB_TITLES[position]);
        tabs[position].scheduleRefresh();
    }

    void onViewClick(View v) {
        // Compares view identity against the title bar views; any other view is ignored.
        if (v == ivScan) {
            scanQrCode(DEFAULT_SCAN_TYPE);
        } else if (v == ivMessage) {
            startActivity(new Intent(this, PushHistoryActivity.class));
        }
    }

    /**
     * Opens the scanner; its result is handled as a link or parsed by the server as this type.
     */
    public void scanQrCode(int type) {
        scanType = type;
        Intent intent = new Intent(this, QrScanActivity.class);
        intent.putExtra("tip", "请将条码置入方框内");
        startActivityForResult(intent, REQUEST_SCAN_QRCODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN_QRCODE && resultCode == Activity.RESULT_OK && data != null) {
            // Cancelled scans, other request codes and null data skip the presenter. The type is
            // sent as a string, so a default scan sends "46".
            mPresenter.handleUri(String.valueOf(scanType), data.getStringExtra("result"));
        }
    }

    @Override
    public void queryData(String key, Map<String, Object> params, boolean onlyLocal) {
        // Tabs ask for data through DataProvider; the request is forwarded to the presenter
        // unchanged.
        mPresenter.loadMenuData(key, params, onlyLocal);
    }

    @Override
    public void check(MenuItemInfo item, RealnameCheckCallback callback) {
        // The callback goes to the presenter, which reports the check result through it.
        mPresenter.checkRealName(item, callback);
    }

    /**
     * Opens the page of what the code stands for; a result without a page is not recognised.
     */
    @Override
    public boolean handleQrcode(QrcodeOutputBean qrcode) {
        // Example: a null result, or one with an empty url, shows the toast and returns false. Any
        // other url is completed by UrlUtils and opened in WebActivity.
        if (qrcode == null || StringUtils.isEmpty(qrcode.getUrl())) {
            showMessage("不能识别的二维码");
            return false;
        }
        startActivity(WebActivity.newIntent(this, UrlUtils.getFullUrl(qrcode.getUrl()),
                qrcode.getTitle(), "", true, false, true));
        return true;
    }

    /**
     * The app's own download page is a version link: this app is already installed.
     */
    @Override
    public boolean checkVersion(String url) {
        // A null url returns false. Only the prefix is compared, so a link that begins with
        // DOWNLOAD_URL and carries extra parameters still matches.
        if (url != null && url.startsWith(DOWNLOAD_URL)) {
            showMessage("已经安装" + AppInfoUtils.getAppName(this) + "APP，无需重复下载");
            return true;
        }
        return false;
    }

    @Override
    public Activity currentActivity() {
        return this;
    }

    /**
     * The messages not shown before; "查看" opens the message history.
     */
    @Override
    public void showPushMessages(List<PushMessageOutputBean> messages) {
        // Messages are joined by line breaks with no trailing one; for example, "A" and "B" give
        // "A\nB". An empty list gives an empty dialog text.
        StringBuilder text = new StringBuilder();
        for (PushMessageOutputBean message : messages) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(message.getMessage());
        }
        new AlertDialog.Builder(this)
                .setTitle("消息")
                .setMessage(text.toString())
                .setNegativeButton("关闭", null)
                .setPositiveButton("查看", (dialog, which) ->
                        startActivity(new Intent(this, PushHistoryActivity.class)))
                .create().show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        CommonUtils.showToast(this, message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    public AuthStore getAuthStore() {
        return dataManager;
    }

    public RxErrorHandler getRxErrorHandler() {
        return errorHandler;
    }

    /* 菜单“logininfo”：重新加载登录信息 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadLoginInfoEvent(LoadLoginInfoEvent event) {
        // The presenter reloads the user's login info.
        mPresenter.refreshUserInfo();
    }

    /* 菜单“fenxiang”：把 APP 的下载页分享到微信 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxShareEvent(WxShareEvent event) {
        String appName = AppInfoUtils.getAppName(this);
        // The app name is used both as the share title and in the description text.
        ShareFragment.newInstanceWithThumb(appName, "来自" + appName + "APP", DOWNLOAD_URL, "")
                .show(getSupportFragmentManager(), "share");
    }
}
