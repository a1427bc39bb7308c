/*
 * Assigns gson and application on an already constructed SplashModel. injectMembers reads one
 * value from each provider per call and passes it through a static setter. SplashModelFactory uses
 * those setters directly after construction, so both routes write the fields identically.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashModelMembersInjector implements MembersInjector<SplashModel> {
    /**
     * Not read at construction; queried once per injectMembers call.
     */
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public SplashModelMembersInjector(Provider<Gson> gsonProvider,
                                      Provider<Application> applicationProvider) {
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static MembersInjector<SplashModel> create(Provider<Gson> gsonProvider,
                                                      Provider<Application> applicationProvider) {
        return new SplashModelMembersInjector(gsonProvider, applicationProvider);
    }

    @Override
    public void injectMembers(SplashModel instance) {
        // A null instance throws NullPointerException inside injectGson, after the Gson provider
        // has been called.
        injectGson(instance, gsonProvider.get());
        injectApplication(instance, applicationProvider.get());
    }

    /**
     * Plain write into SplashModel.gson with no null check; it needs same-package access to that
     * field.
     */
    public static void injectGson(SplashModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(SplashModel instance, Application application) {
        instance.application = application;
    }
}
