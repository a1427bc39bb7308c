/*
 * Creates RichengEditModel instances for Dagger. The repository manager is passed to the
 * constructor. gson and application are assigned after that through
 * RichengEditModelMembersInjector's static setters. The factory defers every provider lookup to
 * provideInstance, which runs once per get() and returns a new model each time.
 * newRichengEditModel takes only the repository manager and does no field injection.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * RichengEditModel 的 工厂类 供 Dagger 使用
 */
public final class RichengEditModelFactory implements Factory<RichengEditModel> {
    /**
     * Queried again on each get() to supply the RichengEditModel constructor argument.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public RichengEditModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                                   Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public RichengEditModel get() {
        // Nothing is cached, so each call yields its own RichengEditModel.
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Creating the factory does not touch any provider; lookups start with the first get().
     */
    public static RichengEditModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                                 Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new RichengEditModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }


    /**
     * 创建 RichengEditModel 并注入 Gson 和 Application
     *
     * @return RichengEditModel
     */
    public static RichengEditModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider,
                                                   Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // gson and application are set only after this constructor returns, so the constructor
        // cannot rely on them.
        RichengEditModel instance = new RichengEditModel(repositoryManagerProvider.get());
        // Assignment order is gson then application, the same as
        // RichengEditModelMembersInjector.injectMembers.
        RichengEditModelMembersInjector.injectGson(instance, gsonProvider.get());
        RichengEditModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * Produces a model without gson or application being assigned here; they keep whatever the
     * constructor gave them.
     */
    public static RichengEditModel newRichengEditModel(IRepositoryManager impl) {
        return new RichengEditModel(impl);
    }
}
