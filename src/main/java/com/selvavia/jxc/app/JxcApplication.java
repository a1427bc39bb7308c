/*
 * Application class that sets up process-wide services before any screen opens and hands out one
 * shared AppComponent. onCreate initialises the utility library and AppManager, then registers
 * callbacks that fill each screen's toolbar title. getAppComponent is synchronized, so concurrent
 * first calls still build only one component.
 */
package com.selvavia.jxc.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selvavia.jxc.R;
import com.blankj.utilcode.util.Utils;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

/**
 * 应用入口：从第一个界面起记录所有界面（AppManager.killAll 要关闭它们），第一次用到时按 GlobalConfiguration 创建 AppComponent。
 */
public class JxcApplication extends Application implements App {

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        AppManager.getAppManager().init(this);
        registerActivityLifecycleCallbacks(new TitleBarCallbacks());
    }

    @Override
    public synchronized AppComponent getAppComponent() {
        // The component is built on the first call rather than in onCreate, and
        // GlobalConfiguration reads jxc.baseUrl at that moment, so the property only has to be set
        // before the first request.
        if (appComponent == null) {
            appComponent = GlobalConfiguration.createAppComponent(this);
        }
        return appComponent;
    }

    /**
     * 界面用 setTitle 设置标题，布局里的标题栏（toolbar_title）没有文字时显示它
     */
    private static class TitleBarCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            // Runs on every start, not only on creation, so a title set with setTitle in onCreate
            // is picked up; screens with no toolbar_title view, or with text already in it, are
            // left unchanged.
            View title = activity.findViewById(R.id.toolbar_title);
            if (title instanceof TextView && TextUtils.isEmpty(((TextView) title).getText())) {
                ((TextView) title).setText(activity.getTitle());
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
