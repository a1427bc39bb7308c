/*
 * Builds LoginModel objects for Dagger in two stages: the constructor receives the repository
 * manager, then gson and application are assigned through the static setters of
 * LoginModelMembersInjector. The constructor and create only store the three providers and read
 * nothing from them. Each get() goes through provideInstance and returns a new LoginModel.
 * newLoginModel takes the constructor-only path and skips the two field assignments.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * LoginModel 的 工厂类 供 Dagger 使用
 */
public final class LoginModelFactory implements Factory<LoginModel> {
    /**
     * Queried on every get(); its value becomes the LoginModel constructor argument.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public LoginModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                             Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public LoginModel get() {
        // No caching happens here: two get() calls build two separate LoginModel objects, and each
        // call queries all three providers.
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public static LoginModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                           Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new LoginModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }


    /**
     * 创建 LoginModel 并注入 Gson 和 Application
     *
     * @return LoginModel
     */
    public static LoginModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider,
                                             Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // The constructor finishes before gson and application are assigned, so code inside it
        // cannot rely on those two fields.
        LoginModel instance = new LoginModel(repositoryManagerProvider.get());
        // Field assignment order is gson, then application, the same order
        // LoginModelMembersInjector.injectMembers uses.
        LoginModelMembersInjector.injectGson(instance, gsonProvider.get());
        LoginModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * Leaves gson and application as the constructor left them; if the model needs them, the
     * caller has to set them afterwards, for example through LoginModelMembersInjector.
     */
    public static LoginModel newLoginModel(IRepositoryManager impl) {
        return new LoginModel(impl);
    }
}
