/*
 * Sets gson and application on a GoodsBuhuoModel that already exists; injectMembers reads each
 * provider once and hands the values to the static setters, which GoodsBuhuoModelFactory also
 * calls.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the gson and application fields on a GoodsBuhuoModel by direct assignment.
 */
public final class GoodsBuhuoModel_MembersInjector implements MembersInjector<GoodsBuhuoModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public GoodsBuhuoModel_MembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<GoodsBuhuoModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new GoodsBuhuoModel_MembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(GoodsBuhuoModel instance) {
    // Gson goes in before Application; a second call overwrites both with whatever the providers
    // return then.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Direct assignment that needs package access to the field; null is stored as given.
   */
  public static void injectGson(GoodsBuhuoModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(GoodsBuhuoModel instance, Application application) {
    instance.application = application;
  }
}
