/*
 * Builds GoodsBuhuoModel objects for injection. get hands its providers to provideInstance, which
 * calls the constructor with the repository manager and then sets gson and application through the
 * static setters of GoodsBuhuoModel_MembersInjector. The fields are set only after construction
 * because they are not constructor arguments.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for GoodsBuhuoModel: it constructs the model with the repository manager, then sets
 * gson and application.
 */
public final class GoodsBuhuoModelFactory implements Factory<GoodsBuhuoModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public GoodsBuhuoModelFactory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GoodsBuhuoModel get() {
    // No caching: each call reads every provider once and returns a new model.
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static GoodsBuhuoModelFactory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new GoodsBuhuoModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  public static GoodsBuhuoModel provideInstance(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    GoodsBuhuoModel instance = new GoodsBuhuoModel(managerProvider.get());
    // By this point the constructor has finished, so it must not depend on gson or application.
    GoodsBuhuoModel_MembersInjector.injectGson(instance, gsonProvider.get());
    GoodsBuhuoModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Constructs without field injection, leaving gson and application null until something like
   * GoodsBuhuoModel_MembersInjector.injectMembers sets them.
   */
  public static GoodsBuhuoModel newInstance(IRepositoryManager repositoryManager) {
    return new GoodsBuhuoModel(repositoryManager);
  }
}
