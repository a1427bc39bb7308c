/*
 * Builds DeliveryAddressModel objects for Dagger. The repository manager goes to the constructor,
 * and the Gson and Application fields are then filled through the static setters of
 * DeliveryAddressModel_MembersInjector. get() delegates to provideInstance, so each get() call
 * makes a new model and pulls a value from every one of the three providers. create wraps the
 * providers into a factory, while newInstance runs only the constructor and skips field injection.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryAddressModelFactory implements Factory<DeliveryAddressModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DeliveryAddressModelFactory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeliveryAddressModel get() {
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static DeliveryAddressModelFactory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DeliveryAddressModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Order matters: the model must exist before its fields can be written, so the constructor runs
   * first, then gson, then application.
   */
  public static DeliveryAddressModel provideInstance(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    DeliveryAddressModel instance = new DeliveryAddressModel(managerProvider.get());
    DeliveryAddressModel_MembersInjector.injectGson(instance, gsonProvider.get());
    DeliveryAddressModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static DeliveryAddressModel newInstance(IRepositoryManager repositoryManager) {
    return new DeliveryAddressModel(repositoryManager);
  }
}
