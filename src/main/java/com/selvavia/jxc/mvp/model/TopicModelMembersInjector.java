/*
 * Sets the gson and application fields of a TopicModel that already exists. injectMembers queries
 * each provider once per call and hands the values to static setters. TopicModelFactory calls
 * those setters directly after construction.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicModelMembersInjector implements MembersInjector<TopicModel> {
    /**
     * Stored without being read; each injectMembers call asks it once.
     */
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public TopicModelMembersInjector(Provider<Gson> gsonProvider,
                                     Provider<Application> applicationProvider) {
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static MembersInjector<TopicModel> create(Provider<Gson> gsonProvider,
                                                     Provider<Application> applicationProvider) {
        return new TopicModelMembersInjector(gsonProvider, applicationProvider);
    }

    @Override
    public void injectMembers(TopicModel instance) {
        // Gson is injected first. A null instance throws NullPointerException in injectGson after
        // the Gson provider has been queried.
        injectGson(instance, gsonProvider.get());
        injectApplication(instance, applicationProvider.get());
    }

    /**
     * Direct write into TopicModel.gson, with null accepted; it relies on same-package access to
     * the field.
     */
    public static void injectGson(TopicModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(TopicModel instance, Application application) {
        instance.application = application;
    }
}
