/*
 * Sets the five field-injected dependencies of a GoodsBuhuoPresenter that has already been
 * constructed. An instance holds one provider per field, and injectMembers reads each provider
 * once and hands the value to the matching static setter. GoodsBuhuoPresenter_Factory also calls
 * the static setters directly after it constructs a presenter, so both paths write the same fields
 * in the same order.
 */
package com.selvavia.jxc.mvp.presenter;

import android.app.Application;

import com.selvavia.jxc.app.session.AuthStore;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GoodsBuhuoPresenter_MembersInjector implements MembersInjector<GoodsBuhuoPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<AuthStore> appSettingsProvider;

  public GoodsBuhuoPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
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
   * Returns a fresh injector on each call; it holds only providers, so injectors share no
   * presenter state.
   */
  public static MembersInjector<GoodsBuhuoPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AuthStore> appSettingsProvider) {
    return new GoodsBuhuoPresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, appSettingsProvider);
  }

  @Override
  public void injectMembers(GoodsBuhuoPresenter instance) {
    // The order is error handler, application, image loader, app manager, then AuthStore; a
    // provider that throws leaves the later fields unset.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
  }

  public static void injectErrorHandler(GoodsBuhuoPresenter instance,
      RxErrorHandler errorHandler) {
    // Writes the field directly, so the presenter's field must stay visible to this package and
    // not become private; a null instance throws NullPointerException.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(GoodsBuhuoPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(GoodsBuhuoPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(GoodsBuhuoPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectAppSettings(GoodsBuhuoPresenter instance, AuthStore appSettings) {
    // The AuthStore parameter named appSettings is stored in the field userSession, so renaming
    // either one must be matched here.
    instance.userSession = appSettings;
  }
}
