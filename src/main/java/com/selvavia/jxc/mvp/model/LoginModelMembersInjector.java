/*
 * Sets the gson and application fields on a LoginModel that is already constructed. injectMembers
 * takes one value from each stored provider per call and routes it through the static setters.
 * LoginModelFactory calls those same setters directly.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginModelMembersInjector implements MembersInjector<LoginModel> {
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public LoginModelMembersInjector(Provider<Gson> gsonProvider,
                                     Provider<Application> applicationProvider) {
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static MembersInjector<LoginModel> create(Provider<Gson> gsonProvider,
                                                     Provider<Application> applicationProvider) {
        return new LoginModelMembersInjector(gsonProvider, applicationProvider);
    }

    @Override
    public void injectMembers(LoginModel instance) {
        // The Gson provider is queried first. A null instance fails with NullPointerException in
        // injectGson, after that query.
        injectGson(instance, gsonProvider.get());
        injectApplication(instance, applicationProvider.get());
    }

    /**
     * Plain field write with no null check, which relies on LoginModel.gson being reachable from
     * this package.
     */
    public static void injectGson(LoginModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(LoginModel instance, Application application) {
        instance.application = application;
    }
}
