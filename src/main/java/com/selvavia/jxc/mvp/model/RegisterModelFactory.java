/*
 * Builds RegisterModel objects for injection. get passes its three providers to provideInstance,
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
 * RegisterModel 的 工厂类 供 Dagger 使用
 */
public final class RegisterModelFactory implements Factory<RegisterModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public RegisterModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                                Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public RegisterModel get() {
        // No caching: each call reads every provider once and returns a new RegisterModel.
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public static RegisterModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                              Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new RegisterModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * 创建 RegisterModel 并注入 Gson 和 Application
     */
    public static RegisterModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider,
                                                Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        RegisterModel instance = new RegisterModel(repositoryManagerProvider.get());
        // Assigned after the constructor has returned, so the constructor cannot rely on either
        // value from these providers; Gson is set before Application.
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }
}
