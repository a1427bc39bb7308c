/*
 * Fills the five injected fields of a DeliveryAddressPresenter that already exists. injectMembers
 * draws one value from each stored provider and hands it to the matching static setter.
 * DeliveryAddressPresenterFactory.newInjectedPresenter calls the same setters directly after
 * running the constructor, so both paths assign the fields identically. Because the setters assign
 * presenter fields from this class, those fields cannot be private.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.selvavia.jxc.app.session.AuthStore;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Never constructs a presenter; the instance passed to injectMembers must already be built.
 */
public final class DeliveryAddressPresenterMembersInjector implements MembersInjector<DeliveryAddressPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<AuthStore> appSettingsProvider;

  /**
   * Only stores the references; no provider is called until injectMembers.
   */
  public DeliveryAddressPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appSettingsProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  /**
   * Returns the MembersInjector interface type, and each call creates a new injector over the
   * given providers.
   */
  public static MembersInjector<DeliveryAddressPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appSettingsProvider) {
    return new DeliveryAddressPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appSettingsProvider);
  }

  /**
   * Fixed order: error handler, application, image loader, app manager, AuthStore, each fetched
   * right before it is set. If a provider throws, fields already set keep their new values and the
   * later ones are left as they were.
   */
  @Override
  public void injectMembers(DeliveryAddressPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null value is stored as is and any earlier value is
   * replaced.
   */
  public static void injectErrorHandler(
      DeliveryAddressPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(DeliveryAddressPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(DeliveryAddressPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(DeliveryAddressPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * The AuthStore goes into the presenter's sessionParams field.
   */
  public static void injectAppSettings(DeliveryAddressPresenter instance, AuthStore appSettings) {
    instance.sessionParams = appSettings;
  }
}
