/*
 * Sets the gson and application fields of a PushHistoryActivityModel from providers. injectMembers
 * calls the two static setters in turn, and the factory calls the same setters directly when it
 * builds an instance.
 */
package com.selvavia.jxc.mvp.model.push;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushHistoryActivityModel_MembersInjector implements MembersInjector<PushHistoryActivityModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PushHistoryActivityModel_MembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<PushHistoryActivityModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new PushHistoryActivityModel_MembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(PushHistoryActivityModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Writes the package-visible field directly, which only works because this type sits in the
   * model's package.
   */
  public static void injectGson(PushHistoryActivityModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(PushHistoryActivityModel instance,
      Application application) {
    instance.application = application;
  }
}
