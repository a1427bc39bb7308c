/*
 * Produces RichengListModel objects for Dagger. The repository manager is passed to the
 * constructor, and gson and application are then assigned through the static setters of
 * RichengListModelMembersInjector. The three stored providers are read only inside
 * provideInstance, which runs on every get() and returns a fresh model. newRichengListModel builds
 * with the constructor alone and sets neither field.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * RichengListModel 的 工厂类 供 Dagger 使用
 */
public final class RichengListModelFactory implements Factory<RichengListModel> {
    /**
     * Supplies the constructor argument and is queried anew for each get().
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public RichengListModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                                   Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public RichengListModel get() {
        // Each get() returns a separate RichengListModel; this class keeps no reference to earlier
        // ones.
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Stores the providers only; none is called until get().
     */
    public static RichengListModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                                 Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new RichengListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }


    /**
     * 创建 RichengListModel 并注入 Gson 和 Application
     *
     * @return RichengListModel
     */
    public static RichengListModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider,
                                                   Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // Construction precedes field injection, so the constructor body sees gson and application
        // not yet assigned by this method.
        RichengListModel instance = new RichengListModel(repositoryManagerProvider.get());
        // gson is set before application, mirroring RichengListModelMembersInjector.injectMembers;
        // an exception from the Gson provider stops before application is read.
        RichengListModelMembersInjector.injectGson(instance, gsonProvider.get());
        RichengListModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * The returned model skips the gson and application assignment; callers supply those fields if
     * the model needs them.
     */
    public static RichengListModel newRichengListModel(IRepositoryManager impl) {
        return new RichengListModel(impl);
    }
}
