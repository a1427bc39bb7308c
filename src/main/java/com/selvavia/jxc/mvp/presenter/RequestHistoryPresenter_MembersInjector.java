/*
 * Writes the five field-injected dependencies of an existing RequestHistoryPresenter.
 * injectMembers pulls one value from each stored provider and passes it to a static setter that
 * assigns the presenter field directly. RequestHistoryPresenter_Factory uses the same static
 * setters after construction, so changing a field name here keeps both paths consistent. Unlike
 * the other injectors, the AuthStore goes to a field named userInfo.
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
 * Holds providers only; it can inject any number of presenters.
 */
public final class RequestHistoryPresenter_MembersInjector implements MembersInjector<RequestHistoryPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<AuthStore> appSettingsProvider;

  public RequestHistoryPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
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

  public static MembersInjector<RequestHistoryPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appSettingsProvider) {
    return new RequestHistoryPresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appSettingsProvider);
  }

  @Override
  public void injectMembers(RequestHistoryPresenter instance) {
    // Fixed order: error handler, application, image loader, app manager, AuthStore. If one
    // provider throws, the fields after it stay unassigned.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
  }

  public static void injectErrorHandler(RequestHistoryPresenter instance,
      RxErrorHandler errorHandler) {
    // Assigns the package-visible field directly, so that field must not become private; a null
    // instance throws NullPointerException.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(RequestHistoryPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(RequestHistoryPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(RequestHistoryPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectAppSettings(RequestHistoryPresenter instance, AuthStore appSettings) {
    // The appSettings parameter, an AuthStore, is stored in userInfo; the factory relies on this
    // setter for that mapping.
    instance.userInfo = appSettings;
  }
}
