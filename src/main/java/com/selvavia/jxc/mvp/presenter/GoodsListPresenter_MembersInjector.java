/*
 * Fills the five non-constructor dependencies of a GoodsListPresenter after construction. Each
 * injector keeps one provider per field. injectMembers reads each provider once and routes the
 * value through a static setter that assigns the presenter field directly.
 * GoodsListPresenter_Factory calls these same static setters when it builds a presenter, so the
 * field mapping lives only here.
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
 * Keeps no per-presenter state, so one injector can be reused for many presenters.
 */
public final class GoodsListPresenter_MembersInjector implements MembersInjector<GoodsListPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<AuthStore> appSettingsProvider;

  public GoodsListPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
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

  public static MembersInjector<GoodsListPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appSettingsProvider) {
    return new GoodsListPresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appSettingsProvider);
  }

  @Override
  public void injectMembers(GoodsListPresenter instance) {
    // Each call reads every provider again, in this fixed order; an exception from one provider
    // stops the remaining assignments.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
  }

  public static void injectErrorHandler(GoodsListPresenter instance,
      RxErrorHandler errorHandler) {
    // Direct field access requires errorHandler to be non-private in GoodsListPresenter; there is
    // no null check, so a null handler is stored as given.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(GoodsListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(GoodsListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(GoodsListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectAppSettings(GoodsListPresenter instance, AuthStore appSettings) {
    // Maps the appSettings argument to userSession; the factory's provideInstance reaches this
    // field only through this setter.
    instance.userSession = appSettings;
  }
}
