/*
 * Builds GoodsListModel objects for injection. get hands its providers to provideInstance, which
 * calls the constructor with the repository manager and then sets gson and application through the
 * static setters of GoodsListModel_MembersInjector. The fields are set only after construction
 * because they are not constructor arguments.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for GoodsListModel: it constructs the model with the repository manager, then sets
 * gson and application.
 */
public final class GoodsListModelFactory implements Factory<GoodsListModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public GoodsListModelFactory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GoodsListModel get() {
    // No caching: each call reads every provider once and returns a new model.
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static GoodsListModelFactory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new GoodsListModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  public static GoodsListModel provideInstance(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    GoodsListModel instance = new GoodsListModel(managerProvider.get());
    // By this point the constructor has finished, so it must not depend on gson or application.
    GoodsListModel_MembersInjector.injectGson(instance, gsonProvider.get());
    GoodsListModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Constructs without field injection, leaving gson and application null until something like
   * GoodsListModel_MembersInjector.injectMembers sets them.
   */
  public static GoodsListModel newInstance(IRepositoryManager repositoryManager) {
    return new GoodsListModel(repositoryManager);
  }
}
