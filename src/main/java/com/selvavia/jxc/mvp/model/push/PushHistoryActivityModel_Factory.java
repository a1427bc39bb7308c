/*
 * Supplies PushHistoryActivityModel instances from three providers. The repository manager goes to
 * the constructor, then Gson and Application are written to the model's fields through the members
 * injector's static setters. Each get() builds a new instance and reads each provider once.
 */
package com.selvavia.jxc.mvp.model.push;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushHistoryActivityModel_Factory implements Factory<PushHistoryActivityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PushHistoryActivityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static PushHistoryActivityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PushHistoryActivityModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * The instance has to exist before its fields can be set. The fields are filled only after the
   * constructor returns, so the constructor cannot use gson or application.
   */
  public static PushHistoryActivityModel createInjected(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    PushHistoryActivityModel instance = new PushHistoryActivityModel(repositoryManagerProvider.get());
    PushHistoryActivityModel_MembersInjector.injectGson(instance, gsonProvider.get());
    PushHistoryActivityModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Builds an instance with only the repository manager. Its gson and application fields stay null
   * until something injects them.
   */
  public static PushHistoryActivityModel newInstance(IRepositoryManager repositoryManager) {
    return new PushHistoryActivityModel(repositoryManager);
  }

  @Override
  public PushHistoryActivityModel get() {
    // This method keeps no instance of its own, so every call returns a new model.
    return createInjected(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
