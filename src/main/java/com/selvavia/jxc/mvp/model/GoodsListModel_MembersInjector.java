/*
 * Sets gson and application on a GoodsListModel that already exists; injectMembers reads each
 * provider once and hands the values to the static setters, which GoodsListModelFactory also
 * calls.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the gson and application fields on a GoodsListModel by direct assignment.
 */
public final class GoodsListModel_MembersInjector implements MembersInjector<GoodsListModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public GoodsListModel_MembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<GoodsListModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new GoodsListModel_MembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(GoodsListModel instance) {
    // Gson goes in before Application; a second call overwrites both with whatever the providers
    // return then.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Direct assignment that needs package access to the field; null is stored as given.
   */
  public static void injectGson(GoodsListModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(GoodsListModel instance, Application application) {
    instance.application = application;
  }
}
