/*
 * Sets gson and application on a DeliveryEditModel after its constructor has run. injectMembers
 * reads both providers itself; the static setters take ready values, so a factory can build and
 * fill the model without creating an injector.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryEditModel_MembersInjector implements MembersInjector<DeliveryEditModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DeliveryEditModel_MembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<DeliveryEditModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new DeliveryEditModel_MembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(DeliveryEditModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Plain field assignment: renaming or hiding the model's gson or application field breaks these
   * setters.
   */
  public static void injectGson(DeliveryEditModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(DeliveryEditModel instance, Application application) {
    instance.application = application;
  }
}
