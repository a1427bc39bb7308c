/*
 * Fills gson and application on a DeliveryReturnModel that already exists; injectMembers reads
 * each provider once and delegates to the static setters, which DeliveryReturnModelFactory also
 * calls directly.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the gson and application fields of a DeliveryReturnModel through direct field access.
 */
public final class DeliveryReturnModel_MembersInjector implements MembersInjector<DeliveryReturnModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DeliveryReturnModel_MembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<DeliveryReturnModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new DeliveryReturnModel_MembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(DeliveryReturnModel instance) {
    // Gson is set before Application; calling injectMembers again replaces both fields with
    // whatever the providers return at that time.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Plain assignment that depends on package access to the field; a null argument leaves the field
   * null.
   */
  public static void injectGson(DeliveryReturnModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(DeliveryReturnModel instance, Application application) {
    instance.application = application;
  }
}
