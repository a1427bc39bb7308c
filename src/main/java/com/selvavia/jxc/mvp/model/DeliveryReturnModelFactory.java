/*
 * Builds DeliveryReturnModel objects for injection. get passes its three providers to
 * provideInstance, which constructs the model with the repository manager and then sets gson and
 * application through DeliveryReturnModel_MembersInjector. Construction must come first, since
 * those two values are fields rather than constructor arguments.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for DeliveryReturnModel, combining construction with field injection.
 */
public final class DeliveryReturnModelFactory implements Factory<DeliveryReturnModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DeliveryReturnModelFactory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Nothing is cached here; every call asks each provider once and returns a new model.
   */
  @Override
  public DeliveryReturnModel get() {
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static DeliveryReturnModelFactory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DeliveryReturnModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  public static DeliveryReturnModel provideInstance(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    DeliveryReturnModel instance = new DeliveryReturnModel(managerProvider.get());
    // Runs only after the constructor, so the model's constructor cannot rely on gson or
    // application.
    DeliveryReturnModel_MembersInjector.injectGson(instance, gsonProvider.get());
    DeliveryReturnModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Skips field injection: gson and application stay null until something such as
   * DeliveryReturnModel_MembersInjector.injectMembers sets them.
   */
  public static DeliveryReturnModel newInstance(IRepositoryManager repositoryManager) {
    return new DeliveryReturnModel(repositoryManager);
  }
}
