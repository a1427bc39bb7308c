/*
 * Fills in gson and application on a WxBindModel that already exists. injectMembers reads each
 * provider once per call and passes the values to the static setters. WxBindModelFactory uses the
 * same setters after it constructs a model.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WxBindModelMembersInjector implements MembersInjector<WxBindModel> {
    /**
     * Held until injectMembers runs; it is queried once on each call.
     */
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public WxBindModelMembersInjector(Provider<Gson> gsonProvider,
                                      Provider<Application> applicationProvider) {
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static MembersInjector<WxBindModel> create(Provider<Gson> gsonProvider,
                                                      Provider<Application> applicationProvider) {
        return new WxBindModelMembersInjector(gsonProvider, applicationProvider);
    }

    @Override
    public void injectMembers(WxBindModel instance) {
        // The order is gson, then application. A null instance throws NullPointerException in
        // injectGson after the Gson provider call.
        injectGson(instance, gsonProvider.get());
        injectApplication(instance, applicationProvider.get());
    }

    /**
     * Assigns WxBindModel.gson directly without a null check, so it needs same-package access to
     * that field.
     */
    public static void injectGson(WxBindModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(WxBindModel instance, Application application) {
        instance.application = application;
    }
}
