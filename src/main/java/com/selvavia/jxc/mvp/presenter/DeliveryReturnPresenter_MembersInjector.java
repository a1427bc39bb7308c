/*
 * Assigns the injectable fields of an already built DeliveryReturnPresenter. injectMembers reads
 * one value from each of five providers and passes it to the matching static setter.
 * DeliveryReturnPresenter_Factory uses those static setters directly, so the same fields are
 * written whichever path is used. Direct access from this package means those presenter fields
 * cannot be private.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.selvavia.jxc.app.session.AuthStore;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeliveryReturnPresenter_MembersInjector implements MembersInjector<DeliveryReturnPresenter> {
  /**
   * Read only inside injectMembers, once per call.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<AuthStore> appStateProvider;

  public DeliveryReturnPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<AuthStore> appStateProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.appStateProvider = appStateProvider;
  }

  public static MembersInjector<DeliveryReturnPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appStateProvider) {
    // Stores the providers; none is read until injection.
    return new DeliveryReturnPresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appStateProvider);
  }

  @Override
  public void injectMembers(DeliveryReturnPresenter instance) {
    // A second call on the same presenter overwrites every field with fresh provider values.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectAppState(instance, appStateProvider.get());
  }

  public static void injectErrorHandler(DeliveryReturnPresenter instance,
      RxErrorHandler errorHandler) {
    // No null check; a null argument is stored as it is.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(DeliveryReturnPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(DeliveryReturnPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(DeliveryReturnPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectAppState(DeliveryReturnPresenter instance, AuthStore appState) {
    // Unlike the delivery edit and list presenters, this presenter keeps the AuthStore in a field
    // named userSession.
    instance.userSession = appState;
  }
}
