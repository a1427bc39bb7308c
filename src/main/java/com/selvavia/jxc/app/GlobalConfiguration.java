/*
 * Builds the app-wide network setup. createAppComponent picks the server address, which is the
 * jxc.baseUrl system property when set and BASE_URL otherwise. It passes that address to
 * AppComponentImpl with a response transformer that runs RequestHelper.decryptResponse and with
 * handleResponseError for failures. serverUrl applies the same property override to other
 * hard-coded addresses, so one property redirects every server the app uses. handleResponseError
 * logs each failed request and shows a toast; an AuthException also ends the session and restarts
 * at login.
 */
package com.selvavia.jxc.app;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.selvavia.jxc.app.exception.AuthException;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.app.utils.RequestHelper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.AppComponentImpl;
import com.jess.arms.integration.AppManager;

import timber.log.Timber;

/**
 * 网络配置：接口地址、响应解密、请求出错的处理和日志。Application 用 createAppComponent 创建它的 AppComponent。
 */
public final class GlobalConfiguration {

    /**
     * 服务端接口地址（appShareRegisterPlain 等接口都在 /i/m/ 下）
     */
    public static final String BASE_URL = "http://shop.example/i/m/";

    /**
     * 指向别的服务端的系统属性（测试和启动器用它指向 127.0.0.1 上的后端替身），未设置时用 BASE_URL
     */
    public static final String BASE_URL_PROPERTY = "jxc.baseUrl";

    private GlobalConfiguration() {
    }

    /**
     * 代码里写定的其他服务端地址（页面、图片，同样在 /i/m/ 下）：设置了 jxc.baseUrl 时同样指向那里
     */
    public static String serverUrl(String url) {
        return System.getProperty(BASE_URL_PROPERTY, url);
    }

    public static AppComponent createAppComponent(Application application) {
        // Plants the debug tree only when no tree is planted yet, so a repeated call does not
        // print every log line twice.
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        return new AppComponentImpl(application, System.getProperty(BASE_URL_PROPERTY, BASE_URL),
                response -> RequestHelper.decryptResponse(application, response),
                GlobalConfiguration::handleResponseError);
    }

    /**
     * 请求出错（网络、服务端、解密后的数据或其他设备登录）时提示用户
     */
    private static void handleResponseError(Context context, Throwable t) {
        Timber.w(t, "请求出错");
        if (t instanceof AuthException) {
            // 已经在其他设备登录：注销，关闭所有界面，打开登录界面
            Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            new AuthStore(context).logout();
            AppManager.getAppManager().killAll();
            CommonUtils.startLoginActivity(context);
            return;
        }
        Toast.makeText(context, "出错了，有可能是网络或服务端问题", Toast.LENGTH_SHORT).show();
    }
}
