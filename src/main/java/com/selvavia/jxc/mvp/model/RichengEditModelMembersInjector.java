/*
 * Sets the gson and application fields of an existing RichengEditModel. injectMembers takes one
 * value from each provider per call and passes it to the matching static setter.
 * RichengEditModelFactory uses those setters directly after construction.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RichengEditModelMembersInjector implements MembersInjector<RichengEditModel> {
    /**
     * Not consulted until injectMembers; queried once on each call.
     */
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public RichengEditModelMembersInjector(Provider<Gson> gsonProvider,
                                           Provider<Application> applicationProvider) {
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static MembersInjector<RichengEditModel> create(Provider<Gson> gsonProvider,
                                                           Provider<Application> applicationProvider) {
        return new RichengEditModelMembersInjector(gsonProvider, applicationProvider);
    }

    @Override
    public void injectMembers(RichengEditModel instance) {
        // Gson comes first. A null instance throws NullPointerException inside injectGson, after
        // the Gson provider has been queried.
        injectGson(instance, gsonProvider.get());
        injectApplication(instance, applicationProvider.get());
    }

    /**
     * Writes RichengEditModel.gson directly, with no null check, so this class depends on
     * same-package access to the field.
     */
    public static void injectGson(RichengEditModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(RichengEditModel instance, Application application) {
        instance.application = application;
    }
}
