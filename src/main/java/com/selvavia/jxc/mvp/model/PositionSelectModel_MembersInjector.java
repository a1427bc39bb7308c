/*
 * Fills gson and application on a PositionSelectModel that has already been constructed.
 * injectMembers uses the providers held by this injector; the static setters take values directly,
 * and PositionSelectModelFactory calls them right after construction.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PositionSelectModel_MembersInjector implements MembersInjector<PositionSelectModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PositionSelectModel_MembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<PositionSelectModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new PositionSelectModel_MembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(PositionSelectModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Direct field assignment, which depends on the model keeping gson and application under these
   * names with package-level access.
   */
  public static void injectGson(PositionSelectModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(PositionSelectModel instance, Application application) {
    instance.application = application;
  }
}
