/*
 * Creates GlassOrderModel objects for injection. get builds each one with the repository manager
 * from its provider and then writes gson and application directly onto it, without a members
 * injector. The writes compile because the factory shares the model's package and those fields are
 * not private.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * GlassOrderModel 的工厂类，供 Dagger 使用：创建后注入 Gson 和 Application
 */
public final class GlassOrderModelFactory implements Factory<GlassOrderModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public GlassOrderModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                                  Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public GlassOrderModel get() {
        GlassOrderModel instance = new GlassOrderModel(repositoryManagerProvider.get());
        // Set only after the constructor returns, so the constructor sees null for both; every get
        // asks each provider once and gives a new model.
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    public static GlassOrderModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                                Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new GlassOrderModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
