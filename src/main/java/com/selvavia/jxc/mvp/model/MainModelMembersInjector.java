/*
 * Assigns the gson and application fields of an existing MainModel. injectMembers reads one value
 * from each provider on every call and hands the values to two static setters. MainModelFactory
 * uses the same setters after construction.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainModelMembersInjector implements MembersInjector<MainModel> {
    /**
     * Not read in the constructor; queried once per injectMembers call.
     */
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public MainModelMembersInjector(Provider<Gson> gsonProvider,
                                    Provider<Application> applicationProvider) {
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static MembersInjector<MainModel> create(Provider<Gson> gsonProvider,
                                                    Provider<Application> applicationProvider) {
        return new MainModelMembersInjector(gsonProvider, applicationProvider);
    }

    @Override
    public void injectMembers(MainModel instance) {
        // The order is gson, then application. A null instance throws NullPointerException in
        // injectGson once the Gson provider has been queried.
        injectGson(instance, gsonProvider.get());
        injectApplication(instance, applicationProvider.get());
    }

    /**
     * Writes straight into MainModel.gson, so this class must stay in the same package as
     * MainModel.
     */
    public static void injectGson(MainModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(MainModel instance, Application application) {
        instance.application = application;
    }
}
