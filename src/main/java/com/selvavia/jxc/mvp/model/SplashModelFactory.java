/*
 * Builds SplashModel objects for Dagger. The repository manager goes to the constructor. gson and
 * application are then set via SplashModelMembersInjector's static setters. The constructor and
 * create keep only the providers, and provideInstance does all lookups on each get(), so every
 * call yields a new SplashModel. newSplashModel is the variant with no field injection.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * SplashModel 的 工厂类 供 Dagger 使用
 */
public final class SplashModelFactory implements Factory<SplashModel> {
    /**
     * Asked again on each get() for the constructor argument.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public SplashModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                              Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SplashModel get() {
        // No caching: repeated get() calls return distinct SplashModel objects.
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public static SplashModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new SplashModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }


    /**
     * 创建 SplashModel 并注入 Gson 和 Application
     *
     * @return SplashModel
     */
    public static SplashModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider,
                                              Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // The constructor runs first, so gson and application set below are not yet assigned while
        // it executes.
        SplashModel instance = new SplashModel(repositoryManagerProvider.get());
        // Gson is assigned before application, the same order
        // SplashModelMembersInjector.injectMembers uses.
        SplashModelMembersInjector.injectGson(instance, gsonProvider.get());
        SplashModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * Leaves gson and application as the constructor left them; set them separately if the model
     * needs them.
     */
    public static SplashModel newSplashModel(IRepositoryManager impl) {
        return new SplashModel(impl);
    }
}
