/*
 * Sets the gson and application fields of a QrScanModel; QrScanModelFactory calls the static
 * setters directly, while injectMembers reads both providers and applies them.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets gson and application on an existing QrScanModel; it never creates one.
 */
public final class QrScanModel_MembersInjector implements MembersInjector<QrScanModel> {
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public QrScanModel_MembersInjector(Provider<Gson> gsonProvider,
                                       Provider<Application> applicationProvider) {
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public void injectMembers(QrScanModel instance) {
        // Each provider is read once per call, so injecting again overwrites both fields with the
        // providers' current values.
        injectGson(instance, gsonProvider.get());
        injectApplication(instance, applicationProvider.get());
    }

    /**
     * Needs package access to the field; a null argument is stored as is.
     */
    public static void injectGson(QrScanModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(QrScanModel instance, Application application) {
        instance.application = application;
    }
}
