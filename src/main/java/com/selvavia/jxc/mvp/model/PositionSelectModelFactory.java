/*
 * Builds PositionSelectModel objects for Dagger. The repository manager is a constructor argument,
 * and Gson and Application are set afterwards through PositionSelectModel_MembersInjector's static
 * setters. Because get() simply calls provideInstance, every call makes a new model and reads each
 * of the three providers again. create turns providers into a factory; newInstance only runs the
 * constructor, so the injected fields stay unset.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PositionSelectModelFactory implements Factory<PositionSelectModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PositionSelectModelFactory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PositionSelectModel get() {
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static PositionSelectModelFactory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PositionSelectModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  public static PositionSelectModel provideInstance(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Constructor before field injection: gson and application can only be written into an
    // existing instance.
    PositionSelectModel instance = new PositionSelectModel(managerProvider.get());
    PositionSelectModel_MembersInjector.injectGson(instance, gsonProvider.get());
    PositionSelectModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static PositionSelectModel newInstance(IRepositoryManager repositoryManager) {
    return new PositionSelectModel(repositoryManager);
  }
}
