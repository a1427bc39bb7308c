/*
 * Fills the gson and application fields of a DeliveryAddressModel that has already been
 * constructed. There are two routes: injectMembers uses the stored providers, while the static
 * setters take values the caller has already fetched, which is how DeliveryAddressModelFactory
 * uses them.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryAddressModel_MembersInjector implements MembersInjector<DeliveryAddressModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DeliveryAddressModel_MembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<DeliveryAddressModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new DeliveryAddressModel_MembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(DeliveryAddressModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Assigns the field directly, so the model must keep its gson and application fields under these
   * exact names and visible to this package.
   */
  public static void injectGson(DeliveryAddressModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(DeliveryAddressModel instance, Application application) {
    instance.application = application;
  }
}
