/*
 * Creates MainModel instances for Dagger. The three providers are stored at construction and read
 * only inside provideInstance. That method builds the model with the repository manager and then
 * sets gson and application through MainModelMembersInjector's static setters. Every get()
 * produces a new MainModel. newMainModel returns a model built by the constructor alone.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * MainModel 的 工厂类 供 Dagger 使用
 */
public final class MainModelFactory implements Factory<MainModel> {
    /**
     * Supplies the constructor argument; it is asked again on each get().
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public MainModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public MainModel get() {
        // Each call builds and returns a separate MainModel; nothing is reused between calls.
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public static MainModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                          Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new MainModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }


    /**
     * 创建 MainModel 并注入 Gson 和 Application
     *
     * @return MainModel
     */
    public static MainModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider,
                                            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // Field injection happens only after this constructor returns, so the constructor sees
        // gson and application not yet set by this method.
        MainModel instance = new MainModel(repositoryManagerProvider.get());
        // Uses the static setters rather than a MembersInjector instance, so no injector object is
        // created per model.
        MainModelMembersInjector.injectGson(instance, gsonProvider.get());
        MainModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * Skips the gson and application assignments; those fields stay as the constructor leaves
     * them.
     */
    public static MainModel newMainModel(IRepositoryManager impl) {
        return new MainModel(impl);
    }
}
