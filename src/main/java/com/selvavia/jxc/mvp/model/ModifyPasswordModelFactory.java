/*
 * Builds ModifyPasswordModel objects for Dagger. Construction takes the repository manager, and
 * gson and application are then set through the static setters of
 * ModifyPasswordModelMembersInjector. The constructor and create store providers only. All
 * provider lookups happen in provideInstance, which runs on each get() and returns a new model
 * every time. newModifyPasswordModel builds a model without the two field assignments.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * ModifyPasswordModel 的 工厂类 供 Dagger 使用
 */
public final class ModifyPasswordModelFactory implements Factory<ModifyPasswordModel> {
    /**
     * Read on every get(); its value is the sole constructor argument of ModifyPasswordModel.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public ModifyPasswordModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                                      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ModifyPasswordModel get() {
        // No instance is kept: two get() calls give two separate models, and all three providers
        // are queried both times.
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public static ModifyPasswordModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                                    Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new ModifyPasswordModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }


    /**
     * 创建 ModifyPasswordModel 并注入 Gson 和 Application
     *
     * @return ModifyPasswordModel
     */
    public static ModifyPasswordModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider,
                                                      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // Field injection follows the constructor, so during construction the model cannot use
        // gson or application set by this method.
        ModifyPasswordModel instance = new ModifyPasswordModel(repositoryManagerProvider.get());
        // The order gson, then application, matches
        // ModifyPasswordModelMembersInjector.injectMembers. If the Gson provider throws, the
        // Application provider is never queried.
        ModifyPasswordModelMembersInjector.injectGson(instance, gsonProvider.get());
        ModifyPasswordModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * Leaves gson and application untouched beyond what the constructor does; callers set them
     * separately if required.
     */
    public static ModifyPasswordModel newModifyPasswordModel(IRepositoryManager impl) {
        return new ModifyPasswordModel(impl);
    }
}
