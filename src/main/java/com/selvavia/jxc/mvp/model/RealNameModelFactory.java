/*
 * Builds RealNameModel objects for injection. get passes its three providers to provideInstance,
 * which calls the constructor with the repository manager and then writes gson and application
 * directly onto the new object. These writes compile only because the factory shares the model's
 * package and the fields are not private.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * RealNameModel 的 工厂类 供 Dagger 使用
 */
public final class RealNameModelFactory implements Factory<RealNameModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public RealNameModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                                Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public RealNameModel get() {
        // No caching: each call reads every provider once and returns a new RealNameModel.
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public static RealNameModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                              Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new RealNameModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * 创建 RealNameModel 并注入 Gson 和 Application
     */
    public static RealNameModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider,
                                                Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        RealNameModel instance = new RealNameModel(repositoryManagerProvider.get());
        // Assigned after the constructor has returned, so the constructor cannot rely on either
        // value from these providers; Gson is set before Application.
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }
}
