// Stand-in for MVPArms' generated DaggerAppComponent and its global configuration: the Application
// makes one with its settings (base URL, response hook, error listener) and returns it from
// App.getAppComponent().
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.integration.cache.Cache;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class AppComponentImpl implements AppComponent {
    private final Application application;
    private final Gson gson = new Gson();
    private final IRepositoryManager repositoryManager;
    private final RxErrorHandler rxErrorHandler;
    private final ImageLoader imageLoader = new ImageLoader();
    private final Cache<String, Object> extras = new Cache<>();

    /**
     * @param baseUrl       the base URL of every Retrofit service (ends with '/')
     * @param httpHandler   sees every HTTP response before Retrofit reads it; null for none
     * @param errorListener gets every error of an ErrorHandleSubscriber; null for none
     */
    public AppComponentImpl(Application application, String baseUrl, GlobalHttpHandler httpHandler,
                            ResponseErrorListener errorListener) {
        this.application = application;
        this.repositoryManager = new RepositoryManager(baseUrl, gson, httpHandler);
        this.rxErrorHandler = new RxErrorHandler(application, errorListener);
        AppManager.getAppManager().init(application);
    }

    @Override
    public Application application() {
        return application;
    }

    @Override
    public AppManager appManager() {
        return AppManager.getAppManager();
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return imageLoader;
    }

    @Override
    public Gson gson() {
        return gson;
    }

    @Override
    public Cache<String, Object> extras() {
        return extras;
    }
}
