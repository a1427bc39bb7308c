/*
 * Fills the five injected fields of an existing WxBindPresenter. injectMembers gets one value from
 * each provider and passes it to the matching static setter.
 * WxBindPresenterFactory.newInjectedPresenter calls the same setters after construction, so both
 * creation paths set the fields alike. The setters write presenter fields directly, so those
 * fields must be reachable from this class.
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
 * Never creates a presenter; it only fills one handed in.
 */
public final class WxBindPresenterMembersInjector implements MembersInjector<WxBindPresenter> {


  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<AuthStore> appSettingsProvider;

  /**
   * Only stores providers; resolution waits until injectMembers.
   */
  public WxBindPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appSettingsProvider ) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  /**
   * A fresh injector is made on each call.
   */
  public static MembersInjector<WxBindPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appSettingsProvider) {
    return new WxBindPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appSettingsProvider);
  }

  /**
   * Sets fields in the order error handler, application, image loader, app manager, AuthStore. A
   * provider that throws stops the run with earlier fields updated and later ones untouched.
   */
  @Override
  public void injectMembers(WxBindPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectAppSettings(instance , appSettingsProvider.get());
  }

  /**
   * Stores the argument as is, null included, overwriting any previous value.
   */
  public static void injectErrorHandler(
          WxBindPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(WxBindPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(WxBindPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(WxBindPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * The AuthStore goes into the presenter's userInfo field.
   */
  public static void injectAppSettings(WxBindPresenter instance, AuthStore appSettings) {
    instance.userInfo = appSettings;
  }
}
