/*
 * Supplies NewsListModel objects for Dagger: the constructor takes the repository manager, and
 * Gson and Application are then set through NewsListModel_MembersInjector. get() calls
 * provideInstance on every request, so a new model is built each time and all three providers are
 * read again. create wraps the providers; newInstance constructs a model without filling the
 * injected fields.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsListModelFactory implements Factory<NewsListModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NewsListModelFactory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NewsListModel get() {
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static NewsListModelFactory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new NewsListModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  public static NewsListModel provideInstance(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Fields can only be injected once the instance exists, hence constructor first, then gson and
    // application.
    NewsListModel instance = new NewsListModel(managerProvider.get());
    NewsListModel_MembersInjector.injectGson(instance, gsonProvider.get());
    NewsListModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static NewsListModel newInstance(IRepositoryManager repositoryManager) {
    return new NewsListModel(repositoryManager);
  }
}
