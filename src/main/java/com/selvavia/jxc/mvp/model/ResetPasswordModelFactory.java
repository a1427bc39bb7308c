/*
 * Creates a new ResetPasswordModel on each get() or provideInstance call, asking each of the three
 * providers once per build. Unlike RequestHistoryModelFactory it has no members injector and no
 * newInstance. provideInstance writes gson and application into the model itself, so those fields
 * must stay reachable from this package.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * ResetPasswordModel 的 工厂类 供 Dagger 使用
 */
public final class ResetPasswordModelFactory implements Factory<ResetPasswordModel> {
    /**
     * Provider stored, not its value, so each build resolves the repository manager again.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public ResetPasswordModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                                     Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ResetPasswordModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public static ResetPasswordModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                                   Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new ResetPasswordModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * 创建 ResetPasswordModel 并注入 Gson 和 Application
     */
    public static ResetPasswordModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider,
                                                     Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // The constructor runs before the two assignments below, so it cannot see the Gson or
        // Application they supply.
        ResetPasswordModel instance = new ResetPasswordModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        // Assigned last; a model returned from here has both fields set.
        instance.application = applicationProvider.get();
        return instance;
    }
}
