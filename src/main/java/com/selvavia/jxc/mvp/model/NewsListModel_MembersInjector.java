/*
 * Completes a constructed NewsListModel by setting its gson and application fields. injectMembers
 * fetches both from the stored providers; the static setters take the values directly and are the
 * ones NewsListModelFactory calls.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsListModel_MembersInjector implements MembersInjector<NewsListModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NewsListModel_MembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<NewsListModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new NewsListModel_MembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(NewsListModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Direct field write: the model's gson and application fields must keep these names and stay
   * reachable from this package.
   */
  public static void injectGson(NewsListModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(NewsListModel instance, Application application) {
    instance.application = application;
  }
}
