/*
 * Produces OuttimeLimitModel objects for Dagger. The repository manager goes into the constructor,
 * after which OuttimeLimitModel_MembersInjector's static setters fill Gson and Application. get()
 * keeps no cache and delegates to provideInstance, so each call yields a new model with values
 * pulled from all three providers. create is the static constructor wrapper; newInstance builds a
 * model with neither injected field set.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OuttimeLimitModelFactory implements Factory<OuttimeLimitModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public OuttimeLimitModelFactory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OuttimeLimitModel get() {
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static OuttimeLimitModelFactory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new OuttimeLimitModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  public static OuttimeLimitModel provideInstance(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The instance is constructed first because the two field setters that follow write into it.
    OuttimeLimitModel instance = new OuttimeLimitModel(managerProvider.get());
    OuttimeLimitModel_MembersInjector.injectGson(instance, gsonProvider.get());
    OuttimeLimitModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static OuttimeLimitModel newInstance(IRepositoryManager repositoryManager) {
    return new OuttimeLimitModel(repositoryManager);
  }
}
