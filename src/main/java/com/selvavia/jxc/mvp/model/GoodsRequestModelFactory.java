/*
 * Builds GoodsRequestModel objects for injection. get passes its providers to provideInstance,
 * which constructs the model with the repository manager and then hands the provided Gson and
 * Application to GoodsRequestModelMembersInjector.injectGson and injectApplication. Those calls
 * follow the constructor because the two values are not constructor arguments.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for GoodsRequestModel: it constructs the model with the repository manager, then sets
 * gson and application.
 */
public final class GoodsRequestModelFactory implements Factory<GoodsRequestModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public GoodsRequestModelFactory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GoodsRequestModel get() {
    // Not cached: each call reads every provider once and returns a new model.
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static GoodsRequestModelFactory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new GoodsRequestModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  public static GoodsRequestModel provideInstance(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    GoodsRequestModel instance = new GoodsRequestModel(managerProvider.get());
    // The constructor has already run here, so it cannot rely on the values passed in these two
    // calls.
    GoodsRequestModelMembersInjector.injectGson(instance, gsonProvider.get());
    GoodsRequestModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static GoodsRequestModel newInstance(IRepositoryManager repositoryManager) {
    // No injection calls: the new model's gson and application are left null.
    return new GoodsRequestModel(repositoryManager);
  }
}
