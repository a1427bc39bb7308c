/*
 * Fills in gson and application on a RichengListModel that already exists. Each injectMembers call
 * queries both providers once and hands the values to the static setters. RichengListModelFactory
 * calls the same setters directly after building the model.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RichengListModelMembersInjector implements MembersInjector<RichengListModel> {
    /**
     * Held until injectMembers runs; each call asks it for one value.
     */
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public RichengListModelMembersInjector(Provider<Gson> gsonProvider,
                                           Provider<Application> applicationProvider) {
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static MembersInjector<RichengListModel> create(Provider<Gson> gsonProvider,
                                                           Provider<Application> applicationProvider) {
        return new RichengListModelMembersInjector(gsonProvider, applicationProvider);
    }

    @Override
    public void injectMembers(RichengListModel instance) {
        // The order is gson, then application. A null instance throws NullPointerException in
        // injectGson after the Gson provider call.
        injectGson(instance, gsonProvider.get());
        injectApplication(instance, applicationProvider.get());
    }

    /**
     * Assigns RichengListModel.gson directly and accepts null; this class must share the model's
     * package to reach the field.
     */
    public static void injectGson(RichengListModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(RichengListModel instance, Application application) {
        instance.application = application;
    }
}
