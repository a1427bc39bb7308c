/*
 * Injects a MainActivity with four values: the presenter through the base activity's injector,
 * then a Gson instance, the AuthStore and the RxErrorHandler, each stored in a same-named field by
 * its own static helper. injectMembers calls get() on all four providers each time it runs, so
 * whether instances are shared is up to the providers handed to create. The static helpers let a
 * caller set any single field directly without building the injector.
 */
package com.selvavia.jxc.mvp.ui.activity;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.mvp.presenter.MainPresenter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> presenterProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AuthStore> dataManagerProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  /**
   * All four providers are kept as given; none is called until injectMembers runs.
   */
  public MainActivity_MembersInjector(
      Provider<MainPresenter> presenterProvider, Provider<Gson> gsonProvider,
      Provider<AuthStore> dataManagerProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.presenterProvider = presenterProvider;
    this.gsonProvider = gsonProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter> presenterProvider, Provider<Gson> gsonProvider,
      Provider<AuthStore> dataManagerProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new MainActivity_MembersInjector(
        presenterProvider, gsonProvider, dataManagerProvider, errorHandlerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The presenter is set first through the base class's injector, so the base activity's field
    // is filled before the activity's own fields.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectGson(instance, gsonProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectGson(MainActivity instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Assigns the AuthStore to the activity's dataManager field without a null check.
   */
  public static void injectDataManager(MainActivity instance, AuthStore dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectErrorHandler(MainActivity instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
