/*
 * Sets the injectable fields of an existing DeliveryListPresenter. injectMembers reads each of its
 * five providers once and forwards the value to the matching static setter.
 * DeliveryListPresenter_Factory calls the same static setters without creating this injector. Each
 * setter is a direct field assignment made from the same package, so the target fields must not be
 * private.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.selvavia.jxc.app.session.AuthStore;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeliveryListPresenter_MembersInjector implements MembersInjector<DeliveryListPresenter> {
  /**
   * Read once per injectMembers call and never at construction.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<AuthStore> appStateProvider;

  public DeliveryListPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<AuthStore> appStateProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.appStateProvider = appStateProvider;
  }

  public static MembersInjector<DeliveryListPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appStateProvider) {
    // Keeps the providers unread until injectMembers runs.
    return new DeliveryListPresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appStateProvider);
  }

  @Override
  public void injectMembers(DeliveryListPresenter instance) {
    // Repeating this on one presenter replaces all five fields with the providers' current values.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectAppState(instance, appStateProvider.get());
  }

  public static void injectErrorHandler(DeliveryListPresenter instance,
      RxErrorHandler errorHandler) {
    // Assigns as given; a null argument is stored as null.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(DeliveryListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(DeliveryListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(DeliveryListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectAppState(DeliveryListPresenter instance, AuthStore appState) {
    // The session store is written to the field sessionParams.
    instance.sessionParams = appState;
  }
}
