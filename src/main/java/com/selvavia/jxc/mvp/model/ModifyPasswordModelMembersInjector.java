/*
 * Assigns gson and application on a ModifyPasswordModel that is already constructed. injectMembers
 * draws one value from each provider per call and routes it through the static setters.
 * ModifyPasswordModelFactory calls those setters directly right after building the model, so no
 * injector instance is needed on that path.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPasswordModelMembersInjector implements MembersInjector<ModifyPasswordModel> {
    /**
     * Stored without being read; each injectMembers call queries it once.
     */
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public ModifyPasswordModelMembersInjector(Provider<Gson> gsonProvider,
                                              Provider<Application> applicationProvider) {
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static MembersInjector<ModifyPasswordModel> create(Provider<Gson> gsonProvider,
                                                              Provider<Application> applicationProvider) {
        return new ModifyPasswordModelMembersInjector(gsonProvider, applicationProvider);
    }

    @Override
    public void injectMembers(ModifyPasswordModel instance) {
        // Gson is injected first. With a null instance, NullPointerException is thrown in
        // injectGson, after the provider call.
        injectGson(instance, gsonProvider.get());
        injectApplication(instance, applicationProvider.get());
    }

    /**
     * Direct field write into ModifyPasswordModel.gson, which must stay reachable from this
     * package; a null gson is stored as is.
     */
    public static void injectGson(ModifyPasswordModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(ModifyPasswordModel instance, Application application) {
        instance.application = application;
    }
}
