/*
 * Writes gson and application into a DeliveryListModel whose constructor has already run.
 * injectMembers pulls both values from its providers; the static setters accept values directly,
 * which lets the factory reuse them without building an injector.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryListModel_MembersInjector implements MembersInjector<DeliveryListModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DeliveryListModel_MembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<DeliveryListModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new DeliveryListModel_MembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(DeliveryListModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Writes straight to the field, so the model's gson and application names and package-level
   * access must stay as they are.
   */
  public static void injectGson(DeliveryListModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(DeliveryListModel instance, Application application) {
    instance.application = application;
  }
}
