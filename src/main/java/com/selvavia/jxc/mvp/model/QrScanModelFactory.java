/*
 * Builds QrScanModel objects for injection. get forwards its three providers to provideInstance,
 * which constructs the model with the repository manager and then sets gson and application
 * through the static setters of QrScanModel_MembersInjector. The setters run after the constructor
 * because the two values are fields, not constructor arguments.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * QrScanModel 的 工厂类 供 Dagger 使用
 */
public final class QrScanModelFactory implements Factory<QrScanModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public QrScanModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                              Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public QrScanModel get() {
        // No caching: every call asks each provider once and returns a new QrScanModel.
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public static QrScanModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new QrScanModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public static QrScanModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider,
                                              Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        QrScanModel instance = new QrScanModel(repositoryManagerProvider.get());
        // The constructor has returned by now, so it cannot rely on either value; the Gson is set
        // before the Application.
        QrScanModel_MembersInjector.injectGson(instance, gsonProvider.get());
        QrScanModel_MembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }
}
