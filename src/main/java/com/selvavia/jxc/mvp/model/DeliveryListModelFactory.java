/*
 * Creates DeliveryListModel instances for Dagger. The repository manager is passed to the
 * constructor, then the Gson and Application fields are filled through
 * DeliveryListModel_MembersInjector's static setters. get() forwards to provideInstance, so each
 * call builds a new model and queries all three providers afresh. create builds the factory from
 * the providers; newInstance only constructs the model and leaves both injected fields unset.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryListModelFactory implements Factory<DeliveryListModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DeliveryListModelFactory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeliveryListModel get() {
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static DeliveryListModelFactory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DeliveryListModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  public static DeliveryListModel provideInstance(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Constructor, then gson, then application; the setters need an existing object to write into.
    DeliveryListModel instance = new DeliveryListModel(managerProvider.get());
    DeliveryListModel_MembersInjector.injectGson(instance, gsonProvider.get());
    DeliveryListModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static DeliveryListModel newInstance(IRepositoryManager repositoryManager) {
    return new DeliveryListModel(repositoryManager);
  }
}
