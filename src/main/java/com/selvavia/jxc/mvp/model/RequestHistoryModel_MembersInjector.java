/*
 * Holds the two field-writing steps for RequestHistoryModel. RequestHistoryModelFactory calls the
 * static methods right after it constructs a model, and injectMembers pulls fresh values from the
 * stored providers for an existing instance. The fields are written directly, so
 * RequestHistoryModel must keep them visible to this package.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the gson and application fields on a RequestHistoryModel by direct assignment.
 */
public final class RequestHistoryModel_MembersInjector implements MembersInjector<RequestHistoryModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RequestHistoryModel_MembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<RequestHistoryModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new RequestHistoryModel_MembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(RequestHistoryModel instance) {
    // Each call asks both providers again, so injecting twice can replace the earlier values.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(RequestHistoryModel instance, Gson gson) {
    // No null check: a null Gson is stored as given.
    instance.gson = gson;
  }

  public static void injectApplication(RequestHistoryModel instance, Application application) {
    instance.application = application;
  }
}
