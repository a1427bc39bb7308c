/*
 * Produces ModifyDeptModel objects for Dagger. The repository manager goes into the constructor,
 * and gson and application are assigned afterwards via ModifyDeptModelMembersInjector's static
 * setters. The factory holds only the three providers and reads them when get() calls
 * provideInstance. Because of that, every get() yields a new model. newModifyDeptModel is the
 * constructor-only variant with no field injection.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * ModifyDeptModel 的 工厂类 供 Dagger 使用
 */
public final class ModifyDeptModelFactory implements Factory<ModifyDeptModel> {
    /**
     * Asked for a value on each get(); the result is handed to the ModifyDeptModel constructor.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public ModifyDeptModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                                  Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ModifyDeptModel get() {
        // Delegates without caching, so repeated calls return distinct ModifyDeptModel objects.
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Only wraps the providers; none of them is queried until get() is called.
     */
    public static ModifyDeptModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                                Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new ModifyDeptModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }


    /**
     * 创建 ModifyDeptModel 并注入 Gson 和 Application
     *
     * @return ModifyDeptModel
     */
    public static ModifyDeptModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider,
                                                  Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // The constructor completes before gson and application are set, so it must not depend on
        // those fields.
        ModifyDeptModel instance = new ModifyDeptModel(repositoryManagerProvider.get());
        // Gson is assigned first and application second, the same order as
        // ModifyDeptModelMembersInjector.injectMembers.
        ModifyDeptModelMembersInjector.injectGson(instance, gsonProvider.get());
        ModifyDeptModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * The returned model has no gson or application set by this method; the caller supplies them
     * if needed.
     */
    public static ModifyDeptModel newModifyDeptModel(IRepositoryManager impl) {
        return new ModifyDeptModel(impl);
    }
}
