/*
 * Fills the gson and application fields of a GoodsRequestModel that already exists, taking the
 * values from two providers. injectMembers asks each provider for one value per call and passes
 * them to the two static setters. Other code can call those setters directly with values it
 * already holds, without building an injector.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsRequestModelMembersInjector implements MembersInjector<GoodsRequestModel> {
    /**
     * Nothing is fetched when the injector is built; each injectMembers call asks this provider
     * again.
     */
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public GoodsRequestModelMembersInjector(Provider<Gson> gsonProvider,
                                            Provider<Application> applicationProvider) {
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static MembersInjector<GoodsRequestModel> create(Provider<Gson> gsonProvider,
                                                            Provider<Application> applicationProvider) {
        return new GoodsRequestModelMembersInjector(gsonProvider, applicationProvider);
    }

    @Override
    public void injectMembers(GoodsRequestModel instance) {
        // Gson is set before application. A null instance still makes the Gson provider run, then
        // throws NullPointerException inside injectGson.
        injectGson(instance, gsonProvider.get());
        injectApplication(instance, applicationProvider.get());
    }

    /**
     * Assigns the field directly, so it needs same-package access to GoodsRequestModel.gson and
     * accepts a null gson without complaint.
     */
    public static void injectGson(GoodsRequestModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(GoodsRequestModel instance, Application application) {
        instance.application = application;
    }
}
