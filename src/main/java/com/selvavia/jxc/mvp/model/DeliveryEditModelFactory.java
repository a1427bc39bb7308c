/*
 * Builds DeliveryEditModel objects for Dagger in two steps: the repository manager goes to the
 * constructor, then DeliveryEditModel_MembersInjector's static setters fill Gson and Application.
 * get() holds no cache and calls provideInstance, so every call yields a new model and reads all
 * three providers again. create is the static way to wrap the providers; newInstance returns a
 * model whose injected fields were never set by this path.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryEditModelFactory implements Factory<DeliveryEditModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DeliveryEditModelFactory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeliveryEditModel get() {
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static DeliveryEditModelFactory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DeliveryEditModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  public static DeliveryEditModel provideInstance(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Construct first, then inject gson and application, because field injection needs an existing
    // instance.
    DeliveryEditModel instance = new DeliveryEditModel(managerProvider.get());
    DeliveryEditModel_MembersInjector.injectGson(instance, gsonProvider.get());
    DeliveryEditModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static DeliveryEditModel newInstance(IRepositoryManager repositoryManager) {
    return new DeliveryEditModel(repositoryManager);
  }
}
