/*
 * Sets the gson and application fields on an OuttimeLimitModel that has already been constructed.
 * injectMembers reads both providers itself; the static setters take ready values, so the factory
 * can fill the model without creating an injector.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OuttimeLimitModel_MembersInjector implements MembersInjector<OuttimeLimitModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public OuttimeLimitModel_MembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<OuttimeLimitModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new OuttimeLimitModel_MembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(OuttimeLimitModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Assigns directly into the model's field, so the model's gson and application field names and
   * package access are part of this contract.
   */
  public static void injectGson(OuttimeLimitModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(OuttimeLimitModel instance, Application application) {
    instance.application = application;
  }
}
