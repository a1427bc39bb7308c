package com.selvavia.jxc.app;

import android.app.Application;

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
        AppManager.getAppManager().init(this);
    }

    @Override
    public synchronized AppComponent getAppComponent() {
        if (appComponent == null) {
            appComponent = GlobalConfiguration.createAppComponent(this);
        }
        return appComponent;
    }
}
