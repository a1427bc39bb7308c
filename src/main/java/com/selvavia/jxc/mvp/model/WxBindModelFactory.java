/*
 * Creates WxBindModel objects for Dagger. The repository manager is the constructor argument. gson
 * and application are then set through the static setters of WxBindModelMembersInjector. The
 * stored providers are read only when get() runs provideInstance, which builds a new WxBindModel
 * each time. newWxBindModel is the constructor-only path with no field injection.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * WxBindModel 的 工厂类 供 Dagger 使用
 */
public final class WxBindModelFactory implements Factory<WxBindModel> {
    /**
     * Queried on every get(); its value goes to the WxBindModel constructor.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public WxBindModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                              Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public WxBindModel get() {
        // Each call builds a separate WxBindModel; the factory keeps no instance.
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public static WxBindModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new WxBindModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }


    /**
     * 创建 WxBindModel 并注入 Gson 和 Application
     *
     * @return WxBindModel
     */
    public static WxBindModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider,
                                              Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // The constructor completes before gson and application are assigned, so it cannot depend
        // on them.
        WxBindModel instance = new WxBindModel(repositoryManagerProvider.get());
        // gson is set first and application second, the same order
        // WxBindModelMembersInjector.injectMembers uses.
        WxBindModelMembersInjector.injectGson(instance, gsonProvider.get());
        WxBindModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * The result has no gson or application assigned by this method; callers provide them if
     * needed.
     */
    public static WxBindModel newWxBindModel(IRepositoryManager impl) {
        return new WxBindModel(impl);
    }
}
