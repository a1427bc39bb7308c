/*
 * Creates GiftListModel objects for injection. get constructs each one with the repository manager
 * from its provider, then assigns gson and application straight onto the new object instead of
 * using a members injector. That assignment compiles because the factory sits in the model's
 * package and the fields are not private.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * GiftListModel 的工厂类，供 Dagger 使用：创建后注入 Gson 和 Application
 */
public final class GiftListModelFactory implements Factory<GiftListModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public GiftListModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                                Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public GiftListModel get() {
        GiftListModel instance = new GiftListModel(repositoryManagerProvider.get());
        // Set after the constructor has run, so the constructor sees both fields as null; each get
        // asks every provider once and yields a new model.
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    public static GiftListModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                              Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new GiftListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
