/*
 * Builds a fresh RequestHistoryModel on every get() or provideInstance call, asking each of the
 * three providers once per build. Construction comes first, and the two field writes reuse the
 * static methods of RequestHistoryModel_MembersInjector, so both build paths fill the fields the
 * same way. newInstance skips the field step, so a model made there has no Gson or Application
 * until something injects them.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for RequestHistoryModel: it constructs the model with the repository manager, then sets
 * gson and application.
 */
public final class RequestHistoryModelFactory implements Factory<RequestHistoryModel> {
  /**
   * Holds the provider rather than its value, so each build asks for the repository manager again.
   */
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RequestHistoryModelFactory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RequestHistoryModel get() {
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static RequestHistoryModelFactory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RequestHistoryModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  public static RequestHistoryModel provideInstance(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The model must exist before the two injector calls below can write its fields.
    RequestHistoryModel instance = new RequestHistoryModel(managerProvider.get());
    RequestHistoryModel_MembersInjector.injectGson(instance, gsonProvider.get());
    RequestHistoryModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Only the constructor runs here; gson and application keep whatever the constructor leaves.
   */
  public static RequestHistoryModel newInstance(IRepositoryManager repositoryManager) {
    return new RequestHistoryModel(repositoryManager);
  }
}
